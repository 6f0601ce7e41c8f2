/*
 * Client-only setup that connects ZALROVIK to ZalrovikEntityRenderer and registers the model layer
 * that the renderer bakes its model from. ZALROVIK_LAYER is the shared key between those two
 * registrations.
 */
package com.zalrovik;

import com.zalrovik.client.render.ZalrovikEntityModel;
import com.zalrovik.client.render.ZalrovikEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5601;

@Environment(EnvType.CLIENT)
public class ZalrovikModClient implements ClientModInitializer {
    /**
     * The renderer reads this same constant, so the id and the layer name "main" only need to be
     * kept in one place.
     */
    public static final class_5601 ZALROVIK_LAYER = new class_5601(
            class_2960.method_60655(ZalrovikMod.MOD_ID, "zalrovik"), "main");

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ZalrovikMod.ZALROVIK, ZalrovikEntityRenderer::new);
        // Supplies the part tree whose names the ZalrovikEntityModel constructor looks up. Without
        // this registration, baking ZALROVIK_LAYER has no definition to use.
        EntityModelLayerRegistry.registerModelLayer(ZALROVIK_LAYER,
                ZalrovikEntityModel::getTexturedModelData);
    }
}
