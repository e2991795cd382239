package com.pelbelor.xxxx.aphone.english.entity.abctime;

/**
 * ABCTime用户等级信息
 */
public class ABCTimeBookLevelEntity {
}
