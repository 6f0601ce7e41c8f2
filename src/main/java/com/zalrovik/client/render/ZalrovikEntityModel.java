/*
 * Builds and animates the client model of the worm. getTexturedModelData defines a head with a
 * snout and two eyes, followed by a chain of four body segments ending in a tail, each nested
 * under the one before. The constructor fetches those parts by the same names. Each call to
 * method_2819 first resets every animated value, then does one of two things. When
 * entity.isDigging() is true it plays a fast digging wave. Otherwise it aims the head, plays a
 * slower wave while moving, and blinks. method_2828 draws the whole tree from the head.
 */
package com.zalrovik.client.render;

import com.zalrovik.entity.ZalrovikEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public class ZalrovikEntityModel extends class_583<ZalrovikEntity> {
    /**
     * Only parts that method_2819 changes are kept. The snout is built but never looked up, so it
     * simply follows the head.
     */
    private final class_630 head;
    private final class_630 body1;
    private final class_630 body2;
    private final class_630 body3;
    private final class_630 body4;
    private final class_630 tail;
    private final class_630 eyeLeft;
    private final class_630 eyeRight;

    /**
     * Each lookup walks the tree from getTexturedModelData: body1 sits under head, body2 under
     * body1 and so on, and both eyes sit under head. Renaming or re-parenting a part there needs
     * the same change here.
     */
    public ZalrovikEntityModel(class_630 root) {
        this.head = root.method_32086("head");
        this.body1 = this.head.method_32086("body1");
        this.body2 = this.body1.method_32086("body2");
        this.body3 = this.body2.method_32086("body3");
        this.body4 = this.body3.method_32086("body4");
        this.tail = this.body4.method_32086("tail");
        this.eyeLeft = this.head.method_32086("eye_l");
        this.eyeRight = this.head.method_32086("eye_r");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        // The head pivot's second coordinate, 22, is the value method_2819 restores to
        // head.field_3656 each call. Changing one without the other shifts the head.
        class_5610 headData = modelPartData.method_32117("head",
                class_5606.method_32108()
                        .method_32101(10, 10)
                        .method_32097(-2.5f, -4.0f, -5.0f, 5.0f, 4.0f, 5.0f),
                class_5603.method_32090(0.0f, 22.0f, 0.0f));

        // The snout box spans -8 to -5 on the third axis, so it starts exactly at the head box's
        // front face at -5. The eyes also sit just ahead of that face, from -6 to -5.
        headData.method_32117("snout",
                class_5606.method_32108()
                        .method_32101(20, 10)
                        .method_32097(-2.0f, -3.5f, -8.0f, 4.0f, 3.0f, 3.0f),
                class_5603.field_27701);

        headData.method_32117("eye_l",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32097(-2.0f, -4.5f, -6.0f, 1.0f, 1.0f, 1.0f),
                class_5603.field_27701);

        headData.method_32117("eye_r",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32097(1.0f, -4.5f, -6.0f, 1.0f, 1.0f, 1.0f),
                class_5603.field_27701);

        // With a zero pivot, body1's box starts at 0 on the third axis, which is where the head
        // box ends.
        class_5610 body1Data = headData.method_32117("body1",
                class_5606.method_32108()
                        .method_32101(30, 10)
                        .method_32097(-2.5f, -4.0f, 0.0f, 5.0f, 4.0f, 6.0f),
                class_5603.method_32090(0.0f, 0.0f, 0.0f));

        // Each later pivot is offset by the depth of the box before it. body1 to body3 are 6 deep,
        // so body2 to body4 sit at 6, and body4 is 5 deep, so the tail sits at 5. Because the
        // parts are nested, these offsets add up, and the tail starts at 6+6+6+5 = 23 behind the
        // head.
        class_5610 body2Data = body1Data.method_32117("body2",
                class_5606.method_32108()
                        .method_32101(30, 20)
                        .method_32097(-2.5f, -4.0f, 0.0f, 5.0f, 4.0f, 6.0f),
                class_5603.method_32090(0.0f, 0.0f, 6.0f));

        class_5610 body3Data = body2Data.method_32117("body3",
                class_5606.method_32108()
                        .method_32101(30, 30)
                        .method_32097(-2.5f, -4.0f, 0.0f, 5.0f, 4.0f, 6.0f),
                class_5603.method_32090(0.0f, 0.0f, 6.0f));

        class_5610 body4Data = body3Data.method_32117("body4",
                class_5606.method_32108()
                        .method_32101(40, 10)
                        .method_32097(-2.0f, -3.5f, 0.0f, 4.0f, 3.0f, 5.0f),
                class_5603.method_32090(0.0f, 0.0f, 6.0f));

        body4Data.method_32117("tail",
                class_5606.method_32108()
                        .method_32101(50, 10)
                        .method_32097(-1.5f, -3.0f, 0.0f, 3.0f, 2.0f, 5.0f),
                class_5603.method_32090(0.0f, 0.0f, 5.0f));

        return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public void method_2819(ZalrovikEntity entity, float limbAngle, float limbDistance,
            float animationProgress, float headYaw, float headPitch) {
        // The parts are shared between calls, and the branches below set only some fields. Without
        // this reset, values from a digging frame would persist after digging stops, and the eyes
        // could stay shrunk. Each field_3656 value matches the part's second pivot coordinate: 22
        // for the head and 0 for the rest.
        head.field_3675 = 0;
        head.field_3654 = 0;
        head.field_3656 = 22;

        body1.field_3675 = 0;
        body1.field_3654 = 0;
        body1.field_3656 = 0;

        body2.field_3675 = 0;
        body2.field_3654 = 0;
        body2.field_3656 = 0;

        body3.field_3675 = 0;
        body3.field_3654 = 0;
        body3.field_3656 = 0;

        body4.field_3675 = 0;
        body4.field_3654 = 0;
        body4.field_3656 = 0;

        tail.field_3675 = 0;
        tail.field_3654 = 0;
        tail.field_3656 = 0;

        eyeLeft.field_37939 = 1.0f;
        eyeRight.field_37939 = 1.0f;

        boolean digging = entity.isDigging();

        if (digging) {
            head.field_3654 = 0.5f;

            float waveSpeed = 0.3f;
            float waveAmplitude = 0.8f;
            float pitchAmplitude = 0.15f;
            float phaseOffset = 0.8f;

            // For example, animationProgress 10 gives time 3 and wave1 = sin(2.2) ≈ 0.808. That
            // makes body1.field_3656 ≈ -0.647 and body1.field_3654 ≈ 0.121.
            float time = animationProgress * waveSpeed;

            // Each segment lags the one before it by phaseOffset. The tail trails body1 by 4 × 0.8
            // = 3.2, so the wave travels down the body.
            float wave1 = (float) Math.sin(time - phaseOffset);
            body1.field_3656 = -wave1 * waveAmplitude;
            body1.field_3654 = wave1 * pitchAmplitude;

            float wave2 = (float) Math.sin(time - phaseOffset * 2);
            body2.field_3656 = -wave2 * waveAmplitude;
            body2.field_3654 = wave2 * pitchAmplitude;

            float wave3 = (float) Math.sin(time - phaseOffset * 3);
            body3.field_3656 = -wave3 * waveAmplitude;
            body3.field_3654 = wave3 * pitchAmplitude;

            float wave4 = (float) Math.sin(time - phaseOffset * 4);
            body4.field_3656 = -wave4 * waveAmplitude;
            body4.field_3654 = wave4 * pitchAmplitude;

            float wave5 = (float) Math.sin(time - phaseOffset * 5);
            // Only the tail gets the constant -1.0 and -0.3 shifts on top of the wave, and only
            // while digging.
            tail.field_3656 = -wave5 * waveAmplitude - 1.0f;
            tail.field_3654 = wave5 * pitchAmplitude - 0.3f;
        } else {
            // Below this threshold the body parts keep the zero values from the reset, so an idle
            // worm lies straight.
            boolean isMoving = limbDistance > 0.01f;

            // The angles are converted from degrees to radians and damped. For example, headYaw 90
            // gives π/2 × 0.5 ≈ 0.785.
            head.field_3675 = headYaw * ((float) Math.PI / 180F) * 0.5f;
            head.field_3654 = headPitch * ((float) Math.PI / 180F) * 0.3f;

            if (isMoving) {
                float waveSpeed = 0.08f;
                float waveAmplitude = 0.5f;
                float pitchAmplitude = 0.08f;
                float phaseOffset = 0.7f;

                // The speed here is under a third of the digging speed (0.08 against 0.3), and
                // amplitude and pitch are smaller, so crawling ripples more gently.
                float time = animationProgress * waveSpeed;

                float wave1 = (float) Math.sin(time - phaseOffset);
                body1.field_3656 = -wave1 * waveAmplitude;
                body1.field_3654 = wave1 * pitchAmplitude;

                float wave2 = (float) Math.sin(time - phaseOffset * 2);
                body2.field_3656 = -wave2 * waveAmplitude;
                body2.field_3654 = wave2 * pitchAmplitude;

                float wave3 = (float) Math.sin(time - phaseOffset * 3);
                body3.field_3656 = -wave3 * waveAmplitude;
                body3.field_3654 = wave3 * pitchAmplitude;

                float wave4 = (float) Math.sin(time - phaseOffset * 4);
                body4.field_3656 = -wave4 * waveAmplitude;
                body4.field_3654 = wave4 * pitchAmplitude;

                float wave5 = (float) Math.sin(time - phaseOffset * 5);
                tail.field_3656 = -wave5 * waveAmplitude;
                tail.field_3654 = wave5 * pitchAmplitude;
            }

            // The blink repeats every 5 / 0.05 = 100 units of animationProgress and lasts 0.15 /
            // 0.05 = 3 of them. For example, 202 gives phase 0.1, so the eyes shrink, while 204
            // gives 0.2 and they stay open.
            float blinkCycle = animationProgress * 0.05f;
            float blinkPhase = blinkCycle % 5.0f;
            if (blinkPhase < 0.15f) {
                eyeLeft.field_37939 = 0.1f;
                eyeRight.field_37939 = 0.1f;
            }
        }
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay,
            int color) {
        // Every other part is a descendant of head in the tree from getTexturedModelData, so head
        // is the only part this call names.
        head.method_22699(matrices, vertices, light, overlay, color);
    }
}
