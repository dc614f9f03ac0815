package com.mojang.blaze3d.systems;

// Stand-in for Minecraft's RenderSystem.
public class RenderSystem {
  /**
   * Records state only; Minecraft's issues GL calls.
   */
  public static boolean blend, depthMask = true;
  public static float[] shaderColor = {1, 1, 1, 1};

  public static void enableBlend() { blend = true; }

  public static void disableBlend() { blend = false; }

  public static void setShaderColor(float r, float g, float b, float a) { shaderColor = new float[]{r, g, b, a}; }

  public static void depthMask(boolean flag) { depthMask = flag; }
}
