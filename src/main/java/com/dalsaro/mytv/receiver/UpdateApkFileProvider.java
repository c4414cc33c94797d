package com.dalsaro.mytv.receiver;

import d0.g_2;

/**
 * Declares no members of its own, so every behaviour comes from the superclass.
 */
public class UpdateApkFileProvider extends g_2 {
}
