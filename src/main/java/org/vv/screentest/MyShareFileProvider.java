package org.vv.screentest;

import androidx.core.content.FileProvider;

/**
 * 共享文件提供者
 */
public class MyShareFileProvider extends FileProvider {
}
