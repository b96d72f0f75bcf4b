/*
 * Holds static constants only: three coordinate-type names and an array of five weight values,
 * with no logic.
 */
package com.pritefen.engine.location;

public class Utils {
	
	public static float[] EARTH_WEIGHT    = new float[]{0.1f,0.2f,0.4f,0.6f,0.8f};
	
    // 地图类型为百度
	public static final String CoorType_BD09MC = "bd09";

    // 地图类型为百度地图
	public static final String CoorType_BD09LL = "bd09ll";

    // 地图类型为国测局地图
	public static final String CoorType_GCJ02 = "gcj02";

}
