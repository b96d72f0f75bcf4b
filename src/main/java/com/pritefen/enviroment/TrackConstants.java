package com.pritefen.enviroment;

/**
 * Track 常量
 */

public class TrackConstants {
}
