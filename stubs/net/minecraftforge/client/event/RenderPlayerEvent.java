package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.Player;

// Stand-in for Forge's RenderPlayerEvent.
public class RenderPlayerEvent {
  public Player player;

  public Player getEntity() { return player; }

  /**
   * Not cancelable here, unlike Forge's Pre event.
   */
  public static class Pre extends RenderPlayerEvent {}

  public static class Post extends RenderPlayerEvent {}
}
