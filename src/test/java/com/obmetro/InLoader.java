package com.obmetro;

import net.fabricmc.loader.Loader;
import org.junit.runners.BlockJUnit4ClassRunner;

/**
 * Runs a test class inside the started loader stand-in.
 */
public class InLoader extends BlockJUnit4ClassRunner {
	public InLoader(Class<?> testClass) throws Exception {
		super(Loader.start().loadClass(testClass.getName()));
	}
}
