/*
 * Records one picked picture's local paths, whether it was compressed and, once uploaded, its
 * remote address; every field is a plain value with a setter and no checks.
 */
package com.norsalia.users.beans;

/**
 * A picked picture, copied from the picture selector's media, with cloudUrl, the address the
 * upload server gave it.
 */
public class LocalMedia {

    private String path;
    private String cutPath;
    private String compressPath;
    /**
     * Null until the upload's address is set.
     */
    private String cloudUrl;
    /**
     * A primitive, so a new instance reads false until setCompressed(true); compressPath and this
     * flag are set independently.
     */
    private boolean compressed;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public void setCloudUrl(String cloudUrl) {
        this.cloudUrl = cloudUrl;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
