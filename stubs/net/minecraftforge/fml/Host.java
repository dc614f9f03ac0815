package net.minecraftforge.fml;

import com.google.gson.*;
import com.tacz.guns.entity.EntityKineticBullet;
import com.tacz.guns.util.EntityUtil;

import static com.mojang.blaze3d.systems.RenderSystem.*;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.spongepowered.asm.mixin.injection.*;

// Stand-in host for Forge, Minecraft and Mixin: loads the mod, then draws and fires a scene file.
public class Host {
  private final List<Method> handlers = new ArrayList<>();
  private final Level level = new Level();
  private final Map<String, Team> teams = new HashMap<>();

  public static void main(String[] args) throws Exception {
    new Host().run(Path.of(args[0]), System.out);
  }

  public void run(Path scene, PrintStream out) throws Exception {
    Path root = Path.of(Host.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    for (Path file : Files.walk(root).toList()) {
      String name = root.relativize(file).toString();
      if (name.endsWith(".mixins.json")) {
        JsonObject config = new JsonParser().parse(Files.readString(file)).getAsJsonObject();
        for (JsonElement mixin : config.getAsJsonArray("mixins")) {
          weave(Class.forName(config.get("package").getAsString() + "." + mixin.getAsString()));
        }
      } else if (name.endsWith(".class")) {
        load(Class.forName(name.replace(".class", "").replace('/', '.')));
      }
    }
    List<String[]> bullets = new ArrayList<>();
    for (String line : Files.readAllLines(scene)) {
      String[] f = line.split(" ");
      switch (f[0]) {
        case "team" -> team(f[1]).friendlyFire = Boolean.parseBoolean(f[2]);
        case "local" -> Minecraft.m_91087_().f_91074_ = place(new LocalPlayer(), f);
        case "player" -> place(new ServerPlayer(), f);
        case "mob" -> place(new Entity(), f);
        case "bullet" -> bullets.add(f);
      }
    }
    for (Entity entity : level.entities) {
      if (entity instanceof Player player) {
        post(new RenderPlayerEvent.Pre(), player);
        out.println(player.name + " " + shaderColor[3] + " " + depthMask + " " + blend);
        post(new RenderPlayerEvent.Post(), player);
      }
    }
    out.println("after " + shaderColor[3] + " " + depthMask + " " + blend);
    for (String[] f : bullets) {
      var bullet = new EntityKineticBullet();
      bullet.owner = level.entities.stream().filter(e -> e.name.equals(f[1])).findAny().orElse(null);
      bullet.level = level;
      Vec3 start = vec(f, 2), end = vec(f, 5);
      var hit = EntityUtil.findEntityOnPath(bullet, start, end);
      out.println(f[1] + " -> " + (hit == null ? "none" : hit.getEntity().name) + " "
          + EntityUtil.findEntitiesOnPath(bullet, start, end).stream().map(r -> r.getEntity().name).toList());
    }
  }

  private void load(Class<?> type) throws ReflectiveOperationException {
    Mod mod = type.getAnnotation(Mod.class);
    if (mod != null) {
      ModLoadingContext.get().activeModId = mod.value();
      type.getConstructor().newInstance();
    }
    // The Dist in EventBusSubscriber is ignored, so handlers are registered on every side, unlike
    // Forge.
    if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
      Arrays.stream(type.getMethods()).filter(m -> m.isAnnotationPresent(SubscribeEvent.class)).forEach(handlers::add);
    }
  }

  // Hands each handler to the EntityUtil method it targets, as Mixin weaves it in.
  private static void weave(Class<?> mixin) {
    // Unlike Mixin, this ignores priority, injection point and target descriptor, and keys each
    // handler by its first target name only, so a later handler with the same target replaces an
    // earlier one.
    for (Method method : mixin.getDeclaredMethods()) {
      Redirect redirect = method.getAnnotation(Redirect.class);
      method.setAccessible(true);
      EntityUtil.MIXINS.put((redirect != null ? redirect.method() : method.getAnnotation(Inject.class).method())[0], method);
    }
  }

  private void post(RenderPlayerEvent event, Player player) throws ReflectiveOperationException {
    event.player = player;
    for (Method handler : handlers) {
      if (handler.getParameterTypes()[0].isInstance(event)) {
        handler.invoke(null, event);
      }
    }
  }

  // Scene line: kind name x y z team.
  private <T extends Entity> T place(T entity, String[] f) {
    entity.name = f[1];
    entity.pos = vec(f, 2);
    entity.team = team(f[5]);
    entity.level = level;
    level.entities.add(entity);
    return entity;
  }

  private Team team(String name) {
    return name.equals("none") ? null : teams.computeIfAbsent(name, n -> new Team());
  }

  private static Vec3 vec(String[] f, int i) {
    return new Vec3(Double.parseDouble(f[i]), Double.parseDouble(f[i + 1]), Double.parseDouble(f[i + 2]));
  }
}
