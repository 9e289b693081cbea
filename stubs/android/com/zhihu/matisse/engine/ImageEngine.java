// Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine.ImageEngine): the thumbnail loader a selection is given; the stand-in shows no grid, so it asks nothing of it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
