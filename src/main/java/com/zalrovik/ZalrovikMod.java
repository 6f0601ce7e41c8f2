/*
 * Registers the Zalrovik entity type and three items under the zalrovik namespace as static fields
 * when the class loads, and onInitialize then wires them into the game. onInitialize registers the
 * entity's default attributes and its spawn predicate, hooks ZalrovikSpawnManager.tick onto the
 * end of every server tick, and adds each item to an item group. Field order matters, because the
 * spawn egg is built from ZALROVIK.
 */
package com.zalrovik;

import com.zalrovik.entity.ZalrovikEntity;
import com.zalrovik.item.WormPickaxeItem;
import com.zalrovik.spawn.ZalrovikSpawnManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9169;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZalrovikMod implements ModInitializer {
    public static final String MOD_ID = "zalrovik";
    /**
     * Log output is tagged with MOD_ID, so it groups with the mod's other registry ids.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Must stay declared before ZALROVIK_SPAWN_EGG: static initializers run in source order, and
     * the egg constructor would otherwise receive a null ZALROVIK.
     */
    public static final class_1299<ZalrovikEntity> ZALROVIK = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655(MOD_ID, "zalrovik"),
            class_1299.class_1300.method_5903(ZalrovikEntity::new, class_1311.field_6294)
                    .method_17687(0.5f, 0.3f)
                    .method_5905("zalrovik")
    );

    /**
     * Built from ZALROVIK, so it depends on the field above having been assigned first. The two
     * hex values are passed through to class_1826 unchanged.
     */
    public static final class_1792 ZALROVIK_SPAWN_EGG = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655(MOD_ID, "zalrovik_spawn_egg"),
            new class_1826(ZALROVIK, 0xAF8773, 0xFFA500, new class_1792.class_1793())
    );

    /**
     * Registered as zalrovik:worm_hide with default settings and no behaviour of its own.
     */
    public static final class_1792 WORM_HIDE = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655(MOD_ID, "worm_hide"),
            new class_1792(new class_1792.class_1793())
    );

    /**
     * Unlike WORM_HIDE, this uses WormPickaxeItem, so any item behaviour lives in that class.
     */
    public static final class_1792 WORM_PICKAXE = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655(MOD_ID, "worm_pickaxe"),
            new WormPickaxeItem(new class_1792.class_1793())
    );

    @Override
    public void onInitialize() {
        // All four static fields register themselves during class initialization, which finishes
        // before this instance method can run. Every registration below can therefore use them
        // without null checks.
        LOGGER.info("Zalrovik Mod initialized!");

        // Attributes for ZALROVIK come from ZalrovikEntity.createAttributes and are registered
        // once here.
        FabricDefaultAttributeRegistry.register(ZALROVIK, ZalrovikEntity.createAttributes());
        // Ties ZalrovikEntity::canSpawn to ZALROVIK, together with the two library constants
        // chosen here. Changing the predicate's signature breaks this method reference at compile
        // time.
        class_1317.method_20637(ZALROVIK, class_9169.field_48745, class_2902.class_2903.field_13203, ZalrovikEntity::canSpawn);

        // Runs at the end of every server tick, calling ZalrovikSpawnManager.tick once for each
        // world.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            server.method_3738().forEach(ZalrovikSpawnManager::tick);
        });

        // Each item goes to a different group through its own listener. The listener only adds the
        // entry, so the item must already be registered, which the static fields guarantee.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(content -> {
            content.method_45421(ZALROVIK_SPAWN_EGG);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(content -> {
            content.method_45421(WORM_HIDE);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(content -> {
            content.method_45421(WORM_PICKAXE);
        });
    }
}
