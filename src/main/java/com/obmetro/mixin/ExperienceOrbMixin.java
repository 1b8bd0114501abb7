/*
 * Injects at the head of method_5694 on class_1303 so that the PICKUP_XP event can veto the call
 * for class_3222 players.
 */
package com.obmetro.mixin;

import com.obmetro.event.PlayerEvents;

import net.minecraft.class_1303;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1303.class)
public abstract class ExperienceOrbMixin {

    @Inject(method = "method_5694(Lnet/minecraft/class_1657;)V", at = @At(value = "HEAD"), cancellable = true)
    public void playerTouch(class_1657 player, CallbackInfo ci) {
        if (player instanceof class_3222 serverPlayer) {
            // The event is asked only while field_7504 is 0; a false result cancels the rest of
            // method_5694, and players that are not class_3222 pass through.
            if (serverPlayer.field_7504 == 0 && !PlayerEvents.PICKUP_XP.invoker().onPickupXp(serverPlayer)) {
                ci.cancel();
            }
        }
    }
}
