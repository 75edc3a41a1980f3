package com.eltator.gamebox.component.image;

import com.previewlibrary.GPreviewActivity;

/**
 * Full-screen viewer for the pictures of a comment or of a comment being written; the callers ask
 * for a row of dots as the position indicator.
 */
public class ImageBrowserActivity extends GPreviewActivity {
}
