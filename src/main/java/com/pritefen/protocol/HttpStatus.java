/*
 * Shared integer codes for request outcomes. The negative values are local failure codes that
 * cannot collide with HTTP statuses, and SERVER_ERROR is the one that exceptionResp in
 * RequestInsert reports.
 */
package com.pritefen.protocol;

/**
 * Http状态码
 */
public interface HttpStatus {
    /**
     * SERVER响应失败
     */
    public static final int SERVER_ERROR = -500;
    /**
     * 解析异常
     */
    public static final int JSON_PARSER_ERROR = -300;
    /**
     * 空响应
     */
    public static final int NULL_RESPONSE = -200;
    /**
     * URI语法异常
     */
    public static final int URI_SYNTAX_ERROR = -100;

    /**
     * 没有成功的响应
     */
    public static final int NULL_RESULT = -400;

    /**
     * IO异常
     */
    public static final int IO_ERROR = -101;

    /**
     * OOM
     */
    public static final int OOM_ERROR = -600;

    /**
     * 服务器成功响应
     */
    public static final int SERVER_SUCCEED = 200;
    /**
     * 登录失效服务器校验
     */
    public static final int SERVER_AUTH = 401;

    public static final int SERVER_TOKEN = 500066;
}
