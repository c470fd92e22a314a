package velnelio.m55lp.xizjl.lib.imageloaded.core.download;

/** Where an image is read from, named by the scheme of its uri. */
public interface ImageDownloader {

    enum Scheme {
        FILE("file");

        private final String uriPrefix;

        Scheme(String scheme) {
            this.uriPrefix = scheme + "://";
        }

        /** The uri of a path under this scheme: FILE.wrap("/sdcard/a.jpg") is "file:///sdcard/a.jpg". */
        public String wrap(String path) {
            return uriPrefix + path;
        }
    }
}
