/*
 * Registers Config.CONFIG as the mod's COMMON config from the mod's constructor; nothing else runs
 * here.
 */
package net.cyrivex.tacz_pierce;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("tacz_pierce")
public class TaczPierce {
    public TaczPierce() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.CONFIG);
    }
}
