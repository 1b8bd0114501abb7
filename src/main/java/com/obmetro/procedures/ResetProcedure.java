/*
 * Lets a player reset a block by using it while holding one of two items with entity.method_5715()
 * true. The constructor registers a UseBlockCallback listener that feeds the clicked position and
 * state into execute. Blocks of type field_48851 are rebuilt from their default state, keeping the
 * ominous and facing properties they had. Blocks of type field_47336 have cooldown_ends_at zeroed
 * by a data merge command. Sounds, particles and block data are sent as server command strings.
 */
package com.obmetro.procedures;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_2165;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3218;

public class ResetProcedure {
    /**
     * Sets the callback's return value: true gives field_5811 and false gives field_5814. Being
     * static, it is shared by every listener instance.
     */
    public static boolean eventResult = true;

    /**
     * Each construction registers one more listener, so running it twice would make every block
     * use reset twice.
     */
    public ResetProcedure() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (hand == player.method_6058()) {
                execute(world, hitResult.method_17777().method_10263(), hitResult.method_17777().method_10264(), hitResult.method_17777().method_10260(), world.method_8320(hitResult.method_17777()), player);
            }
            // The value is copied and then set back to true, so a false value affects only this
            // one callback.
            boolean result = eventResult;
            eventResult = true;
            return result ? class_1269.field_5811 : class_1269.field_5814;
        });
    }

    public static void execute(class_1936 world, double x, double y, double z, class_2680 blockstate, class_1297 entity) {
        if (entity == null)
            return;
        boolean ominous = false;
        String face = "";
        // Acts only when the held stack's item is field_47315 or field_50139 and
        // entity.method_5715() is true. Entities that are not class_1309 are tested against
        // class_1799.field_8037 instead.
        if (((entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037).method_7909() == class_1802.field_47315 || (entity instanceof class_1309 _livEnt ? _livEnt.method_6047() : class_1799.field_8037).method_7909() == class_1802.field_50139) && entity.method_5715()) {
            if (blockstate.method_26204() == class_2246.field_48851) {
                // Skips the reset while vault_state reads unlocking or ejecting. A block without
                // that property yields the empty string and is reset.
                if (!"unlocking".equals((blockstate.method_26204().method_9595().method_11663("vault_state") instanceof class_2754 _getep ? blockstate.method_11654(_getep).toString() : ""))
                        && !"ejecting".equals((blockstate.method_26204().method_9595().method_11663("vault_state") instanceof class_2754 _getep ? blockstate.method_11654(_getep).toString() : ""))) {
                    // Ominous and facing must be captured here, because the two writes below
                    // replace the state and lose them.
                    ominous = (blockstate.method_26204().method_9595().method_11663("ominous") instanceof class_2746 _getbp ? blockstate.method_11654(_getbp) : false);
                    face = (blockstate.method_26204().method_9595().method_11663("facing") instanceof class_2754 _getep ? blockstate.method_11654(_getep).toString() : "");
                    // Writing field_10124 first makes the next write a change from a different
                    // block. That way the default state of field_48851 is placed anew even when
                    // the old state already matched it.
                    world.method_8652(class_2338.method_49637(x, y, z), class_2246.field_10124.method_9564(), 3);
                    world.method_8652(class_2338.method_49637(x, y, z), class_2246.field_48851.method_9564(), 3);
                    if (ominous) {
                        // The data merge command uses Math.round coordinates, so a block at 10,
                        // 64, -3 gets 10 64 -3. It sets the ominous key_item and loot_table in
                        // config.
                        if (world instanceof class_3218 _level)
                            _level.method_8503().method_3734().method_44252(new class_2168(class_2165.field_17395, new class_243(x, y, z), class_241.field_1340, _level, 4, "", class_2561.method_43470(""),
                                            _level.method_8503(), null).method_9217(),
                                    ("data merge block " + Math.round(x) + " " + Math.round(y) + " " + Math.round(z) + " {config:{key_item:{id:\"minecraft:ominous_trial_key\"},loot_table:\"minecraft:chests/trial_chambers/reward_ominous\"}}"));
                        // Particles are centred with +0.5 on each axis, so the same block gives
                        // 10.5 64.5 -2.5.
                        if (world instanceof class_3218 _level) {
                            _level.method_8503().method_3734().method_44252(new class_2168(class_2165.field_17395, new class_243(x, y, z), class_241.field_1340, _level, 4, "", class_2561.method_43470(""),
                                            _level.method_8503(), null).method_9217(),
                                    ("particle trial_spawner_detection_ominous " + (x + 0.5) + " " + (y + 0.5) + " " + (z + 0.5) + " 0.1 0.2 0.1 0.04 18 normal"));
                        }
                    } else {
                        if (world instanceof class_3218 _level)
                            _level.method_8503().method_3734().method_44252(new class_2168(class_2165.field_17395, new class_243(x, y, z), class_241.field_1340, _level, 4, "", class_2561.method_43470(""),
                                            _level.method_8503(), null).method_9217(),
                                    ("particle trial_spawner_detection " + (x + 0.5) + " " + (y + 0.5) + " " + (z + 0.5) + " 0.1 0.2 0.1 0.04 18 normal"));
                    }
                    {
                        final class_2338 _bp = class_2338.method_49637(x, y, z);
                        final class_2680 _bs = world.method_8320(_bp);
                        if (_bs.method_26204().method_9595().method_11663("ominous") instanceof class_2746 _omp)
                            world.method_8652(_bp, _bs.method_11657(_omp, ominous), 3);
                    }
                    {
                        final class_2338 _bp = class_2338.method_49637(x, y, z);
                        final class_2680 _bs = world.method_8320(_bp);
                        // Facing is restored only when face parses to a value of the property. An
                        // empty face, from a block without facing, leaves the default value.
                        if (_bs.method_26204().method_9595().method_11663("facing") instanceof class_2754 _enumProp && _enumProp.method_11900(face).isPresent())
                            world.method_8652(_bp, _bs.method_11657(_enumProp, (Enum) _enumProp.method_11900(face).get()), 3);
                    }
                    // Unlike the data merge and particle commands, playsound uses the raw double
                    // coordinates. Without a class_3218 world the block changes still happen, but
                    // none of the commands run.
                    if (world instanceof class_3218 _level)
                        _level.method_8503().method_3734().method_44252(new class_2168(class_2165.field_17395, new class_243(x, y, z), class_241.field_1340, _level, 4, "", class_2561.method_43470(""),
                                        _level.method_8503(), null).method_9217(),
                                ("playsound minecraft:block.vault.active block @a " + x + " " + y + " " + z + " 1.0 1.0 0.0"));
                    (entity instanceof class_1309 _entity ? _entity.method_6047() : class_1799.field_8037).method_7934(1);
                }
            } else if (blockstate.method_26204() == class_2246.field_47336) {
                // This branch has no vault_state check: it zeroes cooldown_ends_at, plays a sound
                // and spawns witch particles. The method_7934(1) call on the held stack follows,
                // even when world is not a class_3218.
                if (world instanceof class_3218 _level) {
                    _level.method_8503().method_3734().method_44252(new class_2168(class_2165.field_17395, new class_243(x, y, z), class_241.field_1340, _level, 4, "", class_2561.method_43470(""),
                                    _level.method_8503(), null).method_9217(),
                            ("data merge block " + Math.round(x) + " " + Math.round(y) + " " + Math.round(z) + " {cooldown_ends_at:0}"));
                    _level.method_8503().method_3734().method_44252(new class_2168(class_2165.field_17395, new class_243(x, y, z), class_241.field_1340, _level, 4, "", class_2561.method_43470(""),
                                    _level.method_8503(), null).method_9217(),
                            ("playsound minecraft:block.vault.reject_rewarded_player block @a " + x + " " + y + " " + z + " 1.0 1.0 0.0"));
                    _level.method_8503().method_3734().method_44252(new class_2168(class_2165.field_17395, new class_243(x, y, z), class_241.field_1340, _level, 4, "", class_2561.method_43470(""),
                                    _level.method_8503(), null).method_9217(),
                            ("particle minecraft:witch " + (x + 0.5) + " " + (y + 0.5) + " " + (z + 0.5) + " 0.1 0.2 0.1 0.04 18 normal"));
                }
                (entity instanceof class_1309 _entity ? _entity.method_6047() : class_1799.field_8037).method_7934(1);
            }
        }
    }
}
