package com.ss.jackpot;

public final class BuildConfig {
}
