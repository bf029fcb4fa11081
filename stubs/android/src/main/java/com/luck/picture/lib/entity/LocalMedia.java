// Stand-in for the PictureSelector library, which no registry serves: one picked file, by path and MIME type.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String pictureType;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    @Override
    public String toString() {
        return path;
    }
}
