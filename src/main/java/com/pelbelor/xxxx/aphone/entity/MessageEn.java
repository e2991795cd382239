/*
 * Only the jump target is kept, still as unparsed JSON text.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * 消息: a message or push; jump_op is the JSON of its JumpOpEntity.
 */
public class MessageEn {
    public String jump_op;
}
