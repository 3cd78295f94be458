/*
 * Wraps an AndEngine AnimatedSprite built from one GameElementAnimation entry. Load sizes a
 * texture atlas from the asset bitmap, cuts it into col by row tiles and scales the sprite's size
 * by the ratio. It then places the sprite by its anchor. Child texts and sprites are attached and
 * centred in the sprite's local space, and anchored SetPos uses the same offset-plus-ratio rule as
 * Load.
 */
package com.brinolor.downhill.element;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;
import com.brinolor.downhill.game.element.GameElementAnimation;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class AAnimatedSprite {

	AnimatedSprite spr;
	GameEngine theEngine;
	
	public AAnimatedSprite(GameEngine mainActivity,GameElementAnimation []Array_spr,int index){
		theEngine = mainActivity;
		Load(Array_spr, index);
	}
	
	public void Load(GameElementAnimation [] Array_spr,int index){		
		InputStream stream = null;
		try {
			stream = theEngine.getAssets().open(Array_spr[index].getPath());
			// The decoded bitmap supplies only its width and height, which size the atlas so the
			// whole tiled image fits at origin 0,0.
			Bitmap m = BitmapFactory.decodeStream(stream);
			stream.close();
			BitmapTextureAtlas gameSpriteITexture = new BitmapTextureAtlas(theEngine.getTextureManager(), m.getWidth(), m.getHeight());
			gameSpriteITexture.load();
			TiledTextureRegion gameSpriteTextureRegion = 
					BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset
					(gameSpriteITexture, theEngine, Array_spr[index].getPath(), 0, 0,Array_spr[index].getCol(), Array_spr[index].getRow());
			// The position given to the constructor is replaced just below by the anchor-adjusted
			// one.
			spr = new AnimatedSprite
					(
							Utils.GetRatio(Array_spr[index].getX()), Utils.GetRatio(Array_spr[index].getY()),
							Utils.GetRatio(Array_spr[index].getW()), Utils.GetRatio(Array_spr[index].getH()),
							gameSpriteTextureRegion.deepCopy(), theEngine.getVertexBufferObjectManager()
					);
			float x = Utils.GetAnchorX(spr.getWidth(), Array_spr[index].getAnchor()) + Utils.GetRatio(Array_spr[index].getX());
			float y = Utils.GetAnchorY(spr.getHeight(), Array_spr[index].getAnchor()) + Utils.GetRatio(Array_spr[index].getY());
			spr.setPosition(x, y);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Repeats the anchor placement outside the try; if opening the asset failed, spr is still
		// null here, and this line throws NullPointerException.
		float x = Utils.GetAnchorX(spr.getWidth(), Array_spr[index].getAnchor()) + Utils.GetRatio(Array_spr[index].getX());
		float y = Utils.GetAnchorY(spr.getHeight(), Array_spr[index].getAnchor()) + Utils.GetRatio(Array_spr[index].getY());
		spr.setPosition(x, y);
	}
	
	public void unLoad(){
		
	}
	
	public void AddText(AText text){
		spr.attachChild(text.theText());
		// Centres the text: a 200-wide sprite with 60-wide text gives x = 100 - 30 = 70 in local
		// coordinates, and the int cast drops any fraction.
		int x = (int) (spr.getWidth()/2 - text.theText().getWidth()/2);
		int y = (int) (spr.getHeight()/2 - text.theText().getHeight()/2);
		text.theText().setPosition(x, y);
	}
	
	public void AddLeftText(AText text){
		spr.attachChild(text.theText());
		// Puts the text just past the sprite's right edge, centred vertically.
		int x = (int) (spr.getWidth());
		int y = (int) (spr.getHeight()/2 - text.theText().getHeight()/2);
		text.theText().setPosition(x, y);
	}
	
	public void AddSprite(AAnimatedSprite sprite){
		spr.attachChild(sprite.theSprite());
		int x = (int) (spr.getWidth()/2 - sprite.theSprite().getWidth()/2);
		int y = (int) (spr.getHeight()/2 - sprite.theSprite().getHeight()/2);
		sprite.theSprite().setPosition(x, y);
	}
	
	public AnimatedSprite theSprite(){
		return spr;
	}
	
	/**
	 * x and y are in design units: each is ratio-scaled and shifted by the anchor offset for the
	 * sprite's current size before the plain overload applies it.
	 */
	public void SetPos(float x,float y,Anchor anchor){
		x = Utils.GetAnchorX(spr.getWidth(), anchor) + Utils.GetRatio(x);
		y = Utils.GetAnchorY(spr.getHeight(), anchor)+ Utils.GetRatio(y);
		SetPos(x, y);
	}
	
	public void SetPos(float x,float y){
		spr.setPosition(x, y);
	}
	
	public void setScale(float scaleRatio){
		spr.setScale(scaleRatio);
	}
	
	public void DetachSelf(){
		spr.detachSelf();
	}
	
	
	public float GetX(){
		return spr.getX();
	}
	
	public float GetY(){
		return spr.getY();
	}
	
}
