/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry serves: written for this project
 * from its callers, with only the members that they use.
 */
package com.zhihu.matisse.engine;

/** Loads the thumbnails of a picker. The system picker used here draws its own, so none is asked of it. */
public interface ImageEngine {
}
