// Stand-in for the com.xiaopo.flying.sticker library, which no registry serves: written from
// this app's callers. Called members only until issue 4 (editor) lands.
package com.xiaopo.flying.sticker;

public class FlipHorizontallyEvent implements StickerIconEvent {
}
