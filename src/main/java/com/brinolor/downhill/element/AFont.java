/*
 * Creates and loads an AndEngine Font from the FONT_GAME entry at the given index. The font uses a
 * 512 by 512 bilinear atlas, antialiasing is on, and the font size is scaled by the width ratio.
 */
package com.brinolor.downhill.element;

import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class AFont {

	Font font;
	GameEngine theEngine;
	
	public AFont(GameEngine mainActivity,int index){
		theEngine = mainActivity;
		Load(index);
	}
	
	void Load(int index){		
		// The atlas is 512 by 512 for every index, while the font size passed below grows with the
		// width ratio.
		ITexture fontTexture = new BitmapTextureAtlas(theEngine.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		font = FontFactory.createFromAsset
				(theEngine.getFontManager(), fontTexture, theEngine.getAssets(),
				iGameDefines.FONT_GAME[index].getPath(),
				Utils.GetRatioWidth(iGameDefines.FONT_GAME[index].getSize()), true, iGameDefines.FONT_GAME[index].getColor());
		font.load();
	}
	
	public Font theFont(){
		return font;
	}
}
