/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry serves: written for this project
 * from its callers, with only the members that they use.
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/** The Picasso choice of image engine; the system picker used here draws its own thumbnails. */
public class PicassoEngine implements ImageEngine {
}
