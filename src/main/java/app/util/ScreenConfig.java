/*
 * Holds one mutable static float, which is 375 unless reassigned.
 */
package app.util;

/**
 * 设计图宽度，设置为与项目中UI图相同的宽度即可
 */
public final class ScreenConfig {
	public static float designWidth = 375F;
}
