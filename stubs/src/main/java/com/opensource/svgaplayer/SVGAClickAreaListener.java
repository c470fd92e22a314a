// Stand-in for the SVGA player's com.opensource.svgaplayer.SVGAClickAreaListener (not served by any registry).
package com.opensource.svgaplayer;

public interface SVGAClickAreaListener {
    void onClick(String clickKey);
}
