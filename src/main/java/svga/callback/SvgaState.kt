package svga.callback

// true 播放中, false 暂停中
var playing = false
/**
 * These are top-level and unsynchronized, so every caller in the process shares one playing and
 * one currentFrame.
 */
var currentFrame = 0
