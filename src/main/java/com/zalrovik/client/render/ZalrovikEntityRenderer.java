package com.zalrovik.client.render;

import com.zalrovik.ZalrovikModClient;
import com.zalrovik.entity.ZalrovikEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class ZalrovikEntityRenderer extends class_927<ZalrovikEntity, ZalrovikEntityModel> {
    /**
     * The namespace here is written out instead of using ZalrovikMod.MOD_ID, so renaming the mod
     * id will not update this path.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655("zalrovik", "textures/entity/zalrovik.png");

    public ZalrovikEntityRenderer(class_5617.class_5618 context) {
        // The model is baked from the same layer constant that ZalrovikModClient registers.
        super(context, new ZalrovikEntityModel(context.method_32167(ZalrovikModClient.ZALROVIK_LAYER)), 0.0f);
    }

    @Override
    public class_2960 method_3931(ZalrovikEntity entity) {
        return TEXTURE;
    }

}
