// Stand-in for Fabric Loader: starts the mod of fabric.mod.json, its mixins woven by the real Mixin library.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import java.util.regex.*;
import net.fabricmc.api.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Loader extends ClassLoader {
	private static final ClassLoader classPath = Loader.class.getClassLoader();
	private static final Pattern woven = Pattern.compile("(net\\.minecraft|net\\.fabricmc\\.fabric|com\\.obmetro)\\..*");
	private static Loader instance;
	private IMixinTransformer transformer;

	private Loader() { super(classPath); }

	public static void main(String[] args) throws Exception {
		start().loadClass(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
	}

	public static synchronized Loader start() throws Exception {
		if (instance == null) {
			MixinBootstrap.init();
			// Mixin entries are read only as plain strings, while Fabric Loader also accepts
			// objects naming a config and an environment.
			JsonObject mod = new JsonParser().parse(new InputStreamReader(classPath.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
			for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
			instance = new Loader();
			instance.transformer = ((Service) MixinService.getService()).transformer();
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			// Entrypoints are taken only as class names built through a no-argument constructor,
			// while Fabric Loader also accepts objects and method or field references. A missing
			// main or client array gives null here and fails, where Fabric treats it as empty.
			for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) instance.create(main)).onInitialize();
			// Client entrypoints run in the same process right after the main ones, whereas Fabric
			// Loader runs them only on the client.
			for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) instance.create(client)).onInitializeClient();
		}
		return instance;
	}

	private Object create(JsonElement name) throws Exception { return loadClass(name.getAsString()).getDeclaredConstructor().newInstance(); }

	/** Weaves and defines the game's and the mod's classes. */
	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!woven.matcher(name).matches()) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) return loaded;
			byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
			return defineClass(name, bytes, 0, bytes.length);
		}
	}

	static byte[] bytes(String name) throws ClassNotFoundException {
		try (InputStream in = classPath.getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			return in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
		private static final Map<IPropertyKey, Object> properties = new HashMap<>();

		private record Key(String name) implements IPropertyKey {}

		IMixinTransformer transformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }

		public String getName() { return "Loader"; }
		public boolean isValid() { return true; }
		public Phase getInitialPhase() { return Phase.DEFAULT; }
		public IClassProvider getClassProvider() { return null; }
		public IClassBytecodeProvider getBytecodeProvider() { return this; }
		public ITransformerProvider getTransformerProvider() { return null; }
		public IClassTracker getClassTracker() { return null; }
		public IMixinAuditTrail getAuditTrail() { return null; }
		public Collection<String> getPlatformAgents() { return List.of(); }
		public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual("loader"); }
		public InputStream getResourceAsStream(String name) { return classPath.getResourceAsStream(name); }

		public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
		public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }
		public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
			ClassNode node = new ClassNode();
			new ClassReader(bytes(name)).accept(node, flags);
			return node;
		}

		public IPropertyKey resolveKey(String name) { return new Key(name); }
		public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
		public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
		public <T> T getProperty(IPropertyKey key, T otherwise) { return (T) properties.getOrDefault(key, otherwise); }
		public String getPropertyString(IPropertyKey key, String otherwise) { return Objects.toString(properties.get(key), otherwise); }
	}
}
