/*
 * Forwards three class_1657 methods to PlayerEvents: the tail of method_5773 fires
 * END_PLAYER_TICK, and the heads of method_7255 and method_7316 fire XP_CHANGE and LEVEL_CHANGE
 * with the incoming int. No injection cancels, so the original methods always run.
 */
package com.obmetro.mixin;

import com.obmetro.event.PlayerEvents;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerMixin {

    @Inject(method = "method_5773()V", at = @At(value = "TAIL"))
    public void tick(CallbackInfo ci) {
        // Casting through Object lets the mixin pass itself as the target instance.
        PlayerEvents.END_PLAYER_TICK.invoker().onEndTick(((class_1657) (Object) this));
    }

    //give exp
    @Inject(method = "method_7255(I)V", at = @At(value = "HEAD"))
    public void giveExperiencePoints(int xpPoints, CallbackInfo ci) {
        PlayerEvents.XP_CHANGE.invoker().onXpChange(((class_1657) (Object) this), xpPoints);
    }

    //give levels
    @Inject(method = "method_7316(I)V", at = @At(value = "HEAD"))
    public void giveExperienceLevels(int levels, CallbackInfo ci) {
        PlayerEvents.LEVEL_CHANGE.invoker().onLevelChange(((class_1657) (Object) this), levels);
    }
}
