/*
 * Declares four boolean options in a "general" section of a Forge config spec, and methods that
 * read their current values. The spec is built once, in the static initializer, so every option
 * field is set as soon as the class loads. Teammate-only mode and armor hiding default to off, and
 * the other two options default to on.
 */
package net.cyrivex.tacz_pierce;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {


    // 玩家穿过实体相关
    public static ForgeConfigSpec.BooleanValue enablePlayerPhasing;

    // 子弹穿透相关
    public static ForgeConfigSpec.BooleanValue enableBulletPenetration;

    // 只对队友有用
    public static ForgeConfigSpec.BooleanValue enableTeammateOnlyMode;

    // 隐藏玩家盔甲
    public static ForgeConfigSpec.BooleanValue hideArmor;


    /**
     * The spec built from the options below. It holds the four values and has to be the spec that
     * gets loaded, or the getters have nothing to read.
     */
    public static ForgeConfigSpec CONFIG;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // Every option defined before the matching pop() lands in the "general" section. Adding an
        // option after pop() would put it outside that section.
        builder.comment("General configuration settings").push("general");

        enablePlayerPhasing = builder
                .comment("Enable player phasing effect. Default: true")
                .define("enablePlayerPhasing", true);

        enableBulletPenetration = builder
                .comment("Enable bullet penetration feature. Default: true")
                .define("enableBulletPenetration", true);

        enableTeammateOnlyMode = builder
                .comment("Enable teammate only mode. Default: false")
                .define("enableTeammateOnlyMode", false);

        hideArmor = builder
                .comment("Hide player armor. Default: false")
                .define("hideArmor", false);

        builder.pop();

        CONFIG = builder.build();
    }

    // 读取配置值
    public static boolean isPlayerPhasingEnabled() {
        // Each getter reads the live value, so callers see an edited config without caching it.
        return enablePlayerPhasing.get();
    }

    public static boolean isBulletPenetrationEnabled() {
        return enableBulletPenetration.get();
    }

    public static boolean isTeammateOnlyModeEnabled() {
        return enableTeammateOnlyMode.get();
    }

    public static boolean shouldHideArmor() {
        return hideArmor.get();
    }

}
