/*
 * Subclasses the AndroidX FileProvider unchanged, giving the app its own provider class.
 */
package com.ixnorex.thinkexam.helper;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
