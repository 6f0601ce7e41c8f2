/*
 * Runs an entity that now and then sinks just under the ground, wanders beneath the surface while
 * following the terrain height, and rises again; a hit makes it dig sooner and faster. Two inner
 * goal classes each drive a four-phase cycle, IDLE, SINKING, UNDERGROUND and RISING, and write
 * their progress into the entity's shared fields savedSurfaceY, currentDepth, lastSurfaceY and
 * burrowCooldown. On each tick, method_5773 counts down the timers and, while a dig is in
 * progress, compares the worm's Y with the column height. If the surface has dropped or reached
 * the worm, it calls onExposed, which puts the worm back on top. The DIGGING and SCARED flags are
 * tracked values and are written to NBT with the two depth fields.
 */
package com.zalrovik.entity;

import com.zalrovik.ZalrovikMod;

import java.util.EnumSet;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5819;

public class ZalrovikEntity extends class_1314{
    // 追蹤資料
    private static final class_2940<Boolean> DIGGING =
            class_2945.method_12791(ZalrovikEntity.class, class_2943.field_13323);
    /**
     * Both keys are created once for the class with the same serializer, field_13323. Their
     * default of false is set in method_5693, and every read and write goes through field_6011.
     */
    private static final class_2940<Boolean> SCARED =
            class_2945.method_12791(ZalrovikEntity.class, class_2943.field_13323);

    /**
     * Counts down by one each tick in method_5773, and neither goal starts while it is above 0. It
     * is set to 80 on exposure, raised to at least 50 on damage, and set to 200 after a scared dig
     * or to 400 to 799 after a normal dig.
     */
    private int burrowCooldown = 0;
    /**
     * Set to 100 on damage. SCARED is cleared when it reaches 0, so a scared dig has to start
     * within those 100 ticks.
     */
    private int scaredTimer = 0;

    // 目標掘洞高度（地表高度）
    public double savedSurfaceY = 0;
    // 當前掘洞深度（從地表往下的距離）
    public double currentDepth = 0;

    // 強制停止標記（曝露時設為 true）
    private boolean forceStopDigging = false;

    // 記錄上次地表高度，用於偵測地形變化
    private double lastSurfaceY = 0;

    // 掘洞深度（格）
    private static final double MAX_DEPTH = 0.6;
    // 下潛/上升的 tick 數
    private static final int SINK_TICKS = 30;
    /**
     * SINK_TICKS and RISE_TICKS are used only by DigGoal; ScaredDigGoal uses literal counts of 50
     * and 25 ticks instead.
     */
    private static final int RISE_TICKS = 30;

    public ZalrovikEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Calls super first so the inherited entries exist, then registers both flags with a default
     * of false.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(DIGGING, false);
        builder.method_56912(SCARED, false);
    }

    @Override
    protected void method_5959() {
        // 設計哲學：
        // - 不會追逐玩家
        // - 受傷後害怕 → 立刻鑽地（優先級比 Wander 高）
        // - 會隨機鑽到地下漫步然後冒出來
        // - 不用水平移動！直接在世界幾何上「平移」

        this.field_6201.method_6277(0, new class_1347(this));
        // ScaredDigGoal at 1 ranks ahead of the goal at 2 and of DigGoal at 3. Each dig goal
        // refuses to start while isDigging() is true, so a second dig cannot start while one is
        // already running.
        this.field_6201.method_6277(1, new ScaredDigGoal(this));  // 害怕時立刻鑽地
        this.field_6201.method_6277(2, new class_1394(this, 1.0, 0.001F)); // 幾乎不會移動
        this.field_6201.method_6277(3, new DigGoal(this));        // 平常隨機鑽到地下
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(5, new class_1376(this));
    }

    /**
     * Starts from the base builder of class_1308 and overrides four attributes with fixed values.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 40.0)
                .method_26868(class_5134.field_23719, 0.2)
                .method_26868(class_5134.field_23718, 0.8)
                .method_26868(class_5134.field_23717, 16.0);
    }

    /**
     * Ignores type, reason and random. The position qualifies only when the state below pos passes
     * method_51367 and the fluid state at pos fails method_15771.
     */
    public static boolean canSpawn(class_1299<ZalrovikEntity> type,
                                   class_1936 world, class_3730 reason, class_2338 pos, class_5819 random) {
        class_2338 below = pos.method_10074();
        class_2680 blockBelow = world.method_8320(below);
        class_2680 blockAt = world.method_8320(pos);
        return blockBelow.method_51367() && !blockAt.method_26227().method_15771();
    }

    // ──────────────────────────────────────
    // 狀態存取
    // ──────────────────────────────────────

    public boolean isDigging() {
        return this.field_6011.method_12789(DIGGING);
    }

    public void setDigging(boolean digging) {
        this.field_6011.method_12778(DIGGING, digging);
        // 如果停止掘洞，清除強制停止標記
        if (!digging) {
            // Every stop clears the flag here, whether it comes from a goal, from onExposed or
            // from loading, so the flag lasts only until the next setDigging(false).
            this.forceStopDigging = false;
        }
    }

    public boolean isScared() {
        return this.field_6011.method_12789(SCARED);
    }

    public void setScared(boolean scared) {
        this.field_6011.method_12778(SCARED, scared);
    }

    /**
     * 檢查是否應該強制停止掘洞（曝露時為 true）
     */
    public boolean shouldForceStopDigging() {
        return forceStopDigging;
    }

    /**
     * 蚯蚓被曝露時調用
     * 當地表突然下降或蚯蚓高於地表時，蚯蚓立刻回到地表
     */
    public void onExposed() {
        // Does nothing when field_9236 is true or when no dig is in progress. The same guard means
        // the later cast to class_3218 happens only when field_9236 is false.
        if (!this.method_37908().field_9236 && isDigging()) {
            // 強制停止掘洞行為
            this.forceStopDigging = true;
            setDigging(false);
            setScared(false);
            // Resets the depth and field_5960 as a finished rise does. The 80-tick cooldown keeps
            // both goals from starting again at once.
            currentDepth = 0;
            this.field_5960 = false;
            burrowCooldown = 80;

            // 立刻跳到地表
            double surfaceY = this.method_37908().method_8624(
                    class_2902.class_2903.field_13202,
                    this.method_31477(),
                    this.method_31479());
            // Places the worm at the height of its current column, not at savedSurfaceY.
            this.method_5814(this.method_23317(), surfaceY, this.method_23321());
            this.method_18799(class_243.field_1353);

            // 播放音效與粒子
            this.method_5783(class_3417.field_15095, 1.0f, 1.0f);
            ((class_3218) this.method_37908()).method_14199(
                    class_2398.field_46763,
                    this.method_23317(), surfaceY + 0.5, this.method_23321(),
                    15, 0.5, 0.3, 0.5, 0.05);
        }
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Only a hit that super accepts makes the worm scared. Example: a worm just back from a
        // dig with burrowCooldown 300 keeps that value, the 100-tick scaredTimer runs out first,
        // and no scared dig follows. With a cooldown of 0, the cooldown becomes 50 and
        // ScaredDigGoal can start about 50 ticks after the hit.
        boolean damaged = super.method_5643(source, amount);
        if (damaged && !this.method_37908().field_9236) {
            // 受傷後觸發驚恐狀態
            setScared(true);
            scaredTimer = 100;
            if (burrowCooldown < 50) {
                burrowCooldown = 50;
            }
        }
        return damaged;
    }

    @Override
    protected void method_16077(class_1282 damageSource, boolean causedByPlayer) {
        super.method_16077(damageSource, causedByPlayer);
        if (!this.method_37908().field_9236) {
            // method_43048(3) yields 0 to 2, so 1 to 3 items are dropped. They spawn one block
            // above the worm, in addition to whatever super already drops.
            int count = 1 + this.field_5974.method_43048(3); // 掉 1-3 個
            class_1799 hideStack = new class_1799(
                    ZalrovikMod.WORM_HIDE,
                    count);
            class_1542 itemEntity = new class_1542(
                    this.method_37908(),
                    this.method_23317(),
                    this.method_23318() + 1.0,
                    this.method_23321(),
                    hideStack);
            this.method_37908().method_8649(itemEntity);
        }
    }

    /**
     * 產生粒子軌跡
     */
    private void spawnDigParticles(int count) {
        // The particles go to the height of the worm's column plus 0.2, not to the worm's own Y,
        // so they mark the spot above a buried worm.
        if (!this.method_37908().field_9236) {
            double surfaceY = this.method_37908().method_8624(
                    class_2902.class_2903.field_13202,
                    this.method_31477(), this.method_31479());
            ((class_3218) this.method_37908()).method_14199(
                    class_2398.field_46763,
                    this.method_23317(), surfaceY + 0.2, this.method_23321(),
                    count, 0.5, 0.1, 0.5, 0.02);
        }
    }

    // ──────────────────────────────────────
    // Tick 更新
    // ──────────────────────────────────────

    @Override
    public void method_5773() {
        super.method_5773();

        if (burrowCooldown > 0) {
            burrowCooldown--;
        }

        if (scaredTimer > 0) {
            scaredTimer--;
            // SCARED is cleared only on the tick the timer goes from 1 to 0. A timer already at 0,
            // as after loading, leaves the flag unchanged.
            if (scaredTimer <= 0) {
                setScared(false);
            }
        }

        // 【關鍵】監控地表高度變化 - 如果在原地上方有東西被破壞，地表會降低
        // 當地表降低時，蚯蚓將被暴露在空氣中
        if (isDigging() && currentDepth > 0.15 && !this.method_37908().field_9236) {
            // This check runs only on the server, while digging, and at a depth above 0.15. In
            // DigGoal's sinking phase the depth is phaseTimer/30 × 0.6, so tick 7 gives 0.14 and
            // is skipped, while tick 8 gives 0.16 and is checked. While rising, the depth falls
            // below 0.15 from tick 23.
            double currentSurfaceY = this.method_37908().method_8624(
                    class_2902.class_2903.field_13202,
                    this.method_31477(),
                    this.method_31479());

            // 如果地表突然下降，立刻曝露
            if (lastSurfaceY > 0 && currentSurfaceY < lastSurfaceY - 0.5) {
                // Example: lastSurfaceY of 64.0 and a current height of 63.0 give 63.0 < 63.5, so
                // the worm is exposed; a drop of exactly 0.5 does not count. A lastSurfaceY of 0
                // or less skips this test, since 0 is the cleared value.
                onExposed();
            }
            // 或者如果實體 Y 接近或高於地表，也曝露
            else if (this.method_23318() >= currentSurfaceY - 0.15) {
                // Underground the worm sits 0.6 below the column height, so this fires only when
                // the lookup reports a height at most 0.15 above the worm, for example a worm at
                // 63.4 and a height of 63.5.
                onExposed();
            }

            // Stored after the tests, so the next tick compares against this tick's height.
            lastSurfaceY = currentSurfaceY;
        } else if (!isDigging()) {
            // 不是挖洞狀態時清除記錄
            lastSurfaceY = 0;
        }

        // 掘洞時每隔幾 tick 產生粒子
        if (isDigging() && !this.method_37908().field_9236 && this.field_6012 % 3 == 0) {
            // Adds three particles whenever field_6012 is a multiple of 3, on top of the five or
            // six the goals add while sinking and rising.
            spawnDigParticles(3);
        }
    }

    // ──────────────────────────────────────
    // NBT 序列化
    // ──────────────────────────────────────

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Only the two flags and two doubles are written. Phase, phaseTimer, scaredTimer and
        // burrowCooldown are not saved, so after loading both timers are 0, and a worm loaded
        // scared stays scared until something calls setScared(false).
        nbt.method_10556("Digging", isDigging());
        nbt.method_10556("Scared", isScared());
        nbt.method_10549("SavedSurfaceY", savedSurfaceY);
        nbt.method_10549("CurrentDepth", currentDepth);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        setDigging(nbt.method_10577("Digging"));
        setScared(nbt.method_10577("Scared"));
        savedSurfaceY = nbt.method_10574("SavedSurfaceY");
        currentDepth = nbt.method_10574("CurrentDepth");
        // No goal's phase is saved, so a worm loaded mid-dig ends the dig on its saved surface,
        // as a finished rise does.
        if (isDigging()) {
            setDigging(false);
            currentDepth = 0;
            // Underground, savedSurfaceY holds the column height from the worm's last move, so
            // this puts it on that column's surface.
            this.method_5814(this.method_23317(), savedSurfaceY, this.method_23321());
        }
    }

    // ══════════════════════════════════════════════
    // AI Goal: DigGoal
    // 核心機制：
    // 1. 記錄地表高度
    // 2. y 每 tick 減少（下潛）→ 配合 noClip → 穿過地面
    // 3. 在地下用隨機方向「移動」，每 tick 重新從地形查高度 → 自動調整
    // 4. y 每 tick 增加（上升）→ 自然冒出地面
    // ══════════════════════════════════════════════

    private class DigGoal extends class_1352 {
        private final ZalrovikEntity worm;
        /**
         * phase and phaseTimer belong to this goal instance; the entity's fields carry the state
         * that method_5773 and onExposed read.
         */
        private Phase phase = Phase.IDLE;
        private int phaseTimer = 0;
        private class_243 moveDirection; // 水平漫步方向（單位向量）

        private enum Phase {IDLE, SINKING, UNDERGROUND, RISING}

        public DigGoal(ZalrovikEntity worm) {
            this.worm = worm;
            // 佔用移動與視角控制位，防止其他 Goal 控制移動
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            // ScaredDigGoal covers the scared case, so this goal never starts while SCARED is set.
            // Each call that passes the guards has a 1 in 600 chance of starting a dig.
            if (worm.burrowCooldown > 0 || worm.isDigging() || worm.isScared()) return false;
            return worm.field_5974.method_43048(600) == 0; // 低機率觸發（平均約 30 秒）
        }

        @Override
        public void method_6269() {
            phase = Phase.SINKING;
            phaseTimer = 0;
            // 記錄地表高度（用於冒出時回到同一個地方）
            worm.savedSurfaceY = worm.method_23318();
            worm.lastSurfaceY = worm.savedSurfaceY; // 初始化地形監控
            worm.currentDepth = 0;
            worm.setDigging(true);
            worm.method_5942().method_6340();
            // noClip 在下潛時開啟，在地面時關閉（避免地面上卡進去）
            worm.field_5960 = true;

            // 隨機水平方向
            double angle = worm.field_5974.method_43058() * Math.PI * 2;
            // method_43058 gives a value in [0, 1), so the angle lies in [0, 2π) and the vector
            // has length 1 on the X/Z plane.
            moveDirection = new class_243(Math.cos(angle), 0, Math.sin(angle));

            // 音效：鑽入泥土
            if (!worm.method_37908().field_9236) {
                worm.method_5783(class_3417.field_15211, 0.6f, 0.8f);
            }
        }

        @Override
        public boolean method_6266() {
            // 【檢查強制停止】如果已被曝露，立刻停止
            if (worm.shouldForceStopDigging()) return false;
            // Ends the goal once phase is back to IDLE, or once something else such as onExposed
            // has cleared DIGGING.
            return phase != Phase.IDLE && worm.isDigging();
        }

        @Override
        public void method_6268() {
            // 【關鍵檢查】如果被曝露，立刻停止
            if (worm.shouldForceStopDigging()) {
                // Stops right here so the phase resets on this tick, without waiting for the
                // continue check.
                method_6270();
                return;
            }

            // phaseTimer is raised before use, so the first sinking tick gives 1/30 of 0.6, a
            // depth of 0.02. Tick 30 reaches the full 0.6 and switches to UNDERGROUND.
            phaseTimer++;
            switch (phase) {
                case SINKING -> {
                    // 下潛：currentDepth 從 0 增到 MAX_DEPTH
                    // 操作 y（每 tick 修改，client 插值平滑）
                    double sinkProgress = Math.min((double) phaseTimer / SINK_TICKS, 1.0);
                    worm.currentDepth = sinkProgress * MAX_DEPTH;
                    worm.method_5814(worm.method_23317(), worm.savedSurfaceY - worm.currentDepth, worm.method_23321());

                    if (!worm.method_37908().field_9236 && phaseTimer % 4 == 0) {
                        worm.method_5783(class_3417.field_15211, 0.5f, 0.9f);
                        worm.spawnDigParticles(5);
                    }

                    if (phaseTimer >= SINK_TICKS) {
                        phase = Phase.UNDERGROUND;
                        phaseTimer = 0;
                    }
                }

                // Each tick first puts the worm 0.6 below its current column, then moves it along
                // moveDirection and puts it 0.6 below the new column. Both heights are written
                // into savedSurfaceY and lastSurfaceY, so the rise and the exposure test use the
                // latest column.
                case UNDERGROUND -> {
                    // 【關鍵】每 tick 更新目標地表高度（適應地形）
                    // 查詢蚯蚓所在 XZ 的實時地表 Y
                    double surfaceY = worm.method_37908().method_8624(
                            class_2902.class_2903.field_13202,
                            worm.method_31477(),
                            worm.method_31479());
                    
                    // 更新地表高度以反映地形變化
                    worm.savedSurfaceY = surfaceY;
                    worm.lastSurfaceY = surfaceY;
                    
                    // 維持在地下的深度
                    worm.currentDepth = MAX_DEPTH;
                    worm.method_5814(worm.method_23317(), surfaceY - MAX_DEPTH, worm.method_23321());

                    // 水平移動（在地下直接移動 XZ）
                    double speed = 0.025;
                    // At 0.025 per tick the worm covers 2.5 blocks in 100 ticks, the earliest
                    // point at which it can rise.
                    double newX = worm.method_23317() + moveDirection.field_1352 * speed;
                    double newZ = worm.method_23321() + moveDirection.field_1350 * speed;

                    // 每 tick 重新從地形查高度（適應山坡/平地/盆地）
                    // 讓蚯蚓在地下就跟著地形走！
                    double newSurfaceY = worm.method_37908().method_8624(
                            class_2902.class_2903.field_13202,
                            (int) Math.floor(newX), (int) Math.floor(newZ));

                    // The height lookup uses the block column under the worm, so Y jumps whenever
                    // the worm crosses into a column of different height.
                    worm.method_5814(newX, newSurfaceY - MAX_DEPTH, newZ);
                    worm.savedSurfaceY = newSurfaceY;
                    worm.lastSurfaceY = newSurfaceY;

                    // 朝移動方向旋轉
                    worm.method_36456((float) (Math.atan2(moveDirection.field_1350, moveDirection.field_1352) * 180.0 / Math.PI) - 90f);

                    // 每隔一段時間改變方向
                    if (phaseTimer % 40 == 0) {
                        // Every 40 ticks the heading turns by a random amount in [-0.5, 0.5)
                        // radians. The yaw set above follows the heading: for example, (0, 0, 1)
                        // gives atan2 of 90°, minus 90, a yaw of 0.
                        double angleChange = (worm.field_5974.method_43058() - 0.5) * 1.0;
                        double currentAngle = Math.atan2(moveDirection.field_1350, moveDirection.field_1352);
                        moveDirection = new class_243(
                                Math.cos(currentAngle + angleChange), 0,
                                Math.sin(currentAngle + angleChange));
                    }

                    // 決定是否上升
                    boolean shouldRise = phaseTimer >= 100 + worm.field_5974.method_43048(40);
                    // The threshold is rolled again each tick, so a rise can begin from tick 100
                    // and is certain by tick 139. Separately, a player found within 32 but farther
                    // than 16 starts a rise at once. A player within 16, or none within 32, leaves
                    // the timer in charge.
                    class_1657 nearestPlayer = worm.method_37908().method_18460(worm, 32.0);
                    if (nearestPlayer != null && worm.method_5739(nearestPlayer) > 16.0f) {
                        shouldRise = true;
                    }

                    if (shouldRise) {
                        phase = Phase.RISING;
                        phaseTimer = 0;
                    }

                    // 地下泥土翻動音效
                    if (!worm.method_37908().field_9236 && phaseTimer % 15 == 0) {
                        // phaseTimer is reset before this check, so the tick that switches to
                        // RISING also plays the sound, since 0 % 15 is 0.
                        worm.method_5783(class_3417.field_15211, 0.3f, 1.0f);
                    }
                }

                case RISING -> {
                    // 上升：currentDepth 從 MAX_DEPTH 減到 0
                    double riseProgress = Math.min((double) phaseTimer / RISE_TICKS, 1.0);
                    // Depth falls linearly from 0.6: tick 15 gives 0.3 and tick 30 gives 0. Y
                    // comes from savedSurfaceY, which UNDERGROUND left at the last column height,
                    // and X and Z stay fixed.
                    worm.currentDepth = MAX_DEPTH * (1.0 - riseProgress);
                    worm.method_5814(worm.method_23317(), worm.savedSurfaceY - worm.currentDepth, worm.method_23321());

                    if (!worm.method_37908().field_9236 && phaseTimer % 4 == 0) {
                        worm.method_5783(class_3417.field_15211, 0.5f, 1.0f);
                        worm.spawnDigParticles(5);
                    }

                    if (phaseTimer >= RISE_TICKS) {
                        phase = Phase.IDLE;
                        worm.setDigging(false);
                        worm.currentDepth = 0;
                        // 回到地面，允許重力
                        worm.field_5960 = false;
                        // 400 plus nextInt(400) gives a cooldown of 400 to 799 ticks before a dig
                        // of either kind can start.
                        worm.burrowCooldown = 400 + worm.field_5974.method_43048(400);
                        worm.method_5814(worm.method_23317(), worm.savedSurfaceY, worm.method_23321());
                    }
                }
            }
        }

        @Override
        public void method_6270() {
            phase = Phase.IDLE;
            // 未被強制停止時，重設掘洞狀態
            if (!worm.shouldForceStopDigging()) {
                worm.setDigging(false);
                worm.currentDepth = 0;
                // 回到地面，允許重力
                worm.field_5960 = false;
            }
        }
    }

    // ══════════════════════════════════════════════
    // AI Goal: ScaredDigGoal
    // 與 DigGoal 相同機制，但地下移動速度更快
    // ══════════════════════════════════════════════

    private class ScaredDigGoal extends class_1352 {
        private final ZalrovikEntity worm;
        /**
         * Runs the same phase cycle as DigGoal with its own fields. It differs in its start test,
         * timings, speed, turn rate and rise distance, and it clears SCARED when it ends.
         */
        private Phase phase = Phase.IDLE;
        private int phaseTimer = 0;
        private class_243 moveDirection;

        private enum Phase {IDLE, SINKING, UNDERGROUND, RISING}

        public ScaredDigGoal(ZalrovikEntity worm) {
            this.worm = worm;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            // Has no random roll, so it begins on the first check where SCARED is set, no dig is
            // running and the cooldown has run out.
            return worm.isScared() && !worm.isDigging() && worm.burrowCooldown <= 0;
        }

        @Override
        public void method_6269() {
            phase = Phase.SINKING;
            phaseTimer = 0;
            worm.savedSurfaceY = worm.method_23318();
            worm.lastSurfaceY = worm.savedSurfaceY; // 初始化地形監控
            worm.currentDepth = 0;
            worm.setDigging(true);
            worm.method_5942().method_6340();
            // noClip 在下潛時開啟，在地面時關閉（避免地面上卡進去）
            worm.field_5960 = true;

            double angle = worm.field_5974.method_43058() * Math.PI * 2;
            moveDirection = new class_243(Math.cos(angle), 0, Math.sin(angle));

            if (!worm.method_37908().field_9236) {
                worm.method_5783(class_3417.field_15211, 0.8f, 1.2f);
            }
        }

        @Override
        public boolean method_6266() {
            // 【檢查強制停止】如果已被曝露，立刻停止
            if (worm.shouldForceStopDigging()) return false;
            return phase != Phase.IDLE && worm.isDigging();
        }

        @Override
        public void method_6268() {
            // 【關鍵檢查】如果被曝露，立刻停止
            if (worm.shouldForceStopDigging()) {
                method_6270();
                return;
            }

            phaseTimer++;
            switch (phase) {
                case SINKING -> {
                    // Sinking takes 50 ticks here: tick 25 gives a depth of 0.3. The exposure test
                    // starts at tick 13, where the depth is 0.156.
                    double sinkProgress = Math.min(phaseTimer / 50.0, 1.0);
                    worm.currentDepth = sinkProgress * MAX_DEPTH;
                    worm.method_5814(worm.method_23317(), worm.savedSurfaceY - worm.currentDepth, worm.method_23321());

                    if (!worm.method_37908().field_9236 && phaseTimer % 5 == 0) {
                        worm.method_5783(class_3417.field_15211, 0.6f, 1.2f);
                        worm.spawnDigParticles(6);
                    }

                    if (phaseTimer >= 50) {
                        phase = Phase.UNDERGROUND;
                        phaseTimer = 0;
                    }
                }

                case UNDERGROUND -> {
                    // 每 tick 重新查地表高度（適應地形）
                    double surfaceY = worm.method_37908().method_8624(
                            class_2902.class_2903.field_13202,
                            worm.method_31477(),
                            worm.method_31479());
                    
                    // 更新地表高度以反映地形變化
                    worm.savedSurfaceY = surfaceY;
                    worm.lastSurfaceY = surfaceY;
                    
                    worm.currentDepth = MAX_DEPTH;
                    worm.method_5814(worm.method_23317(), surfaceY - MAX_DEPTH, worm.method_23321());

                    // At 0.03 per tick the worm covers 4.2 blocks over the minimum 140 ticks
                    // underground.
                    double speed = 0.03;
                    double newX = worm.method_23317() + moveDirection.field_1352 * speed;
                    double newZ = worm.method_23321() + moveDirection.field_1350 * speed;
                    double newSurfaceY = worm.method_37908().method_8624(
                            class_2902.class_2903.field_13202,
                            (int) Math.floor(newX), (int) Math.floor(newZ));

                    worm.method_5814(newX, newSurfaceY - MAX_DEPTH, newZ);
                    worm.savedSurfaceY = newSurfaceY;
                    worm.lastSurfaceY = newSurfaceY;
                    worm.method_36456((float) (Math.atan2(moveDirection.field_1350, moveDirection.field_1352) * 180.0 / Math.PI) - 90f);

                    if (phaseTimer % 25 == 0) {
                        // Turns every 25 ticks by a random amount in [-0.4, 0.4) radians.
                        double angleChange = (worm.field_5974.method_43058() - 0.5) * 0.8;
                        double currentAngle = Math.atan2(moveDirection.field_1350, moveDirection.field_1352);
                        moveDirection = new class_243(
                                Math.cos(currentAngle + angleChange), 0,
                                Math.sin(currentAngle + angleChange));
                    }

                    // The earliest rise is at tick 140 and it is certain by tick 199. A player
                    // within 32 but farther than 20 forces a rise at once.
                    boolean shouldRise = phaseTimer >= 140 + worm.field_5974.method_43048(60);
                    class_1657 nearestPlayer = worm.method_37908().method_18460(worm, 32.0);
                    if (nearestPlayer != null && worm.method_5739(nearestPlayer) > 20.0f) {
                        shouldRise = true;
                    }

                    if (shouldRise) {
                        phase = Phase.RISING;
                        phaseTimer = 0;
                    }

                    // Plays every 10 ticks. As in DigGoal, the reset phaseTimer of 0 also passes
                    // this test on the switching tick.
                    if (!worm.method_37908().field_9236 && phaseTimer % 10 == 0) {
                        worm.method_5783(class_3417.field_15211, 0.4f, 1.1f);
                    }
                }

                case RISING -> {
                    // Rising takes 25 ticks: tick 10 leaves a depth of 0.6 × 0.6 = 0.36, and from
                    // tick 19 the depth is below 0.15.
                    double riseProgress = Math.min(phaseTimer / 25.0, 1.0);
                    worm.currentDepth = MAX_DEPTH * (1.0 - riseProgress);
                    worm.method_5814(worm.method_23317(), worm.savedSurfaceY - worm.currentDepth, worm.method_23321());

                    if (!worm.method_37908().field_9236 && phaseTimer % 4 == 0) {
                        worm.method_5783(class_3417.field_15211, 0.5f, 1.0f);
                        worm.spawnDigParticles(5);
                    }

                    if (phaseTimer >= 25) {
                        phase = Phase.IDLE;
                        worm.setDigging(false);
                        worm.currentDepth = 0;
                        worm.setScared(false);
                        // 回到地面，允許重力
                        worm.field_5960 = false;
                        // A fixed 200-tick cooldown, shorter than DigGoal's 400 to 799.
                        worm.burrowCooldown = 200;
                        worm.method_5814(worm.method_23317(), worm.savedSurfaceY, worm.method_23321());
                    }
                }
            }
        }

        @Override
        public void method_6270() {
            phase = Phase.IDLE;
            // 未被強制停止時，重設掘洞狀態
            if (!worm.shouldForceStopDigging()) {
                worm.setDigging(false);
                worm.currentDepth = 0;
                worm.setScared(false);
                // 回到地面，允許重力
                worm.field_5960 = false;
            }
        }
    }
}
