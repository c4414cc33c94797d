/*
 * Subclasses the AndroidX FileProvider unchanged, giving a separately named content provider
 * class.
 */
package com.dalsaro.mytv.receiver;

import androidx.core.content.FileProvider;

public class UpdateApkFileProvider extends FileProvider {
}
