/*
 * Checks the mod end to end through the stub Host. Each run writes the config file, then loads the
 * mod and plays the same scene, returning the printed lines. Tests match those lines: for each
 * player the name, alpha, depth mask and blend flag, then for each bullet the owner, the first hit
 * and the full hit list.
 */
package net.cyrivex.tacz_pierce;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.*;
import java.nio.file.*;

import net.minecraftforge.fml.Host;
import org.junit.jupiter.api.Test;

class TaczPierceTest {
  static final Path FILE = Path.of("config/tacz_pierce-common.toml");

  // Runs the sample scene over these config lines; returns what the host prints.
  static String run(String config) throws Exception {
    Files.createDirectories(FILE.getParent());
    // Writing the file first means the given keys override their defaults, since loading only adds
    // keys that are missing.
    Files.writeString(FILE, "[general]\n" + config);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new Host().run(Path.of("../stubs/scene.txt"), new PrintStream(out));
    return out.toString();
  }

  @Test
  void startWritesTheConfigAndReadsItsEdits() throws Exception {
    run("");
    assertTrue(Config.isPlayerPhasingEnabled() && Config.isBulletPenetrationEnabled() && !Config.isTeammateOnlyModeEnabled());
    // Config getters reread the file, so editing it after the run changes the next read.
    Files.writeString(FILE, Files.readString(FILE).replace("hideArmor = false", "hideArmor = true"));
    assertTrue(Config.shouldHideArmor());
  }

  @Test
  void teammatesInSightAreSeeThrough() throws Exception {
    assertTrue(run("").contains("me 1.0 true false\nally 0.2 false true\nrival 0.2 false true\nfar 1.0"));
    assertTrue(run("enableTeammateOnlyMode = true").contains("rival 1.0"));
  }

  @Test
  void bulletsPassTeammates() throws Exception {
    String out = run("");
    assertTrue(out.contains("me -> rival") && out.contains("rival -> dog") && out.contains("none -> ally"));
    assertTrue(run("enablePlayerPhasing = false").contains("me -> zombie"));
    assertTrue(run("enableBulletPenetration = false").contains("me -> ally"));
  }

  @Test
  void penetratingBulletsPassTeammates() throws Exception {
    assertTrue(run("").contains("me -> rival [rival, zombie, dog]"));
    assertTrue(run("enablePlayerPhasing = false").contains("rival -> zombie [zombie, me]"));
  }
}
