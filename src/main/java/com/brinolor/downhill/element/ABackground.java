/*
 * Loads one GameElementSprite asset as a whole-texture AndEngine Sprite, stretched to the camera
 * size at 0,0. It offers the same attach, centre and anchor-positioning helpers as the animated
 * sprite wrapper, but uses per-axis ratios for anchored positions.
 */
package com.brinolor.downhill.element;

import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;
import com.brinolor.downhill.game.element.GameElementSprite;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class ABackground {
	
	Sprite spr;
	GameEngine theEngine;
	
	public ABackground(GameEngine mainActivity,GameElementSprite [] Array_spr,int index){
		theEngine = mainActivity;
		Load(Array_spr, index);
	}
	
	public void Load(GameElementSprite [] Array_spr,int index){		
		final String  path = Array_spr[index].getPath(); 
		try {
			// The anonymous opener returns a fresh asset stream each time the texture asks for
			// one; path is final so the anonymous class can capture it.
			ITexture gameSpriteITexture = new BitmapTexture(theEngine.getTextureManager(), 
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return theEngine.getAssets().open(path);
						}
					});
			gameSpriteITexture.load();
			// The region covers the full texture, and the sprite is then drawn at camera size
			// whatever the image's own dimensions.
			ITextureRegion gameSpriteTextureRegion = TextureRegionFactory.extractFromTexture(gameSpriteITexture);
			spr = new Sprite(0,0,GameEngine.CAMERA_WIDTH,GameEngine.CAMERA_HEIGHT,gameSpriteTextureRegion.deepCopy(), theEngine.getVertexBufferObjectManager());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void AddText(AText text){
		spr.attachChild(text.theText());
		int x = (int) (spr.getWidth()/2 - text.theText().getWidth()/2);
		int y = (int) (spr.getHeight()/2 - text.theText().getHeight()/2);
		text.theText().setPosition(x, y);
	}
	
	public void AddLeftText(AText text){
		spr.attachChild(text.theText());
		int x = (int) (spr.getWidth());
		int y = (int) (spr.getHeight()/2 - text.theText().getHeight()/2);
		text.theText().setPosition(x, y);
	}
	
	/**
	 * Centres another background in this one's local space; for example, a 400 by 240 child in an
	 * 800 by 480 parent lands at 200,120.
	 */
	public void AddSprite(ABackground sprite){
		spr.attachChild(sprite.theSprite());
		int x = (int) (spr.getWidth()/2 - sprite.theSprite().getWidth()/2);
		int y = (int) (spr.getHeight()/2 - sprite.theSprite().getHeight()/2);
		sprite.theSprite().setPosition(x, y);
	}
	
	public Sprite theSprite(){
		return spr;
	}
	
	public void SetPos(float x,float y,Anchor anchor){
		// Unlike the two-argument overload, these x and y are design units that receive per-axis
		// ratio scaling plus the anchor offset.
		x = Utils.GetAnchorX(spr.getWidth(), anchor) + Utils.GetRatioWidth(x);
		y = Utils.GetAnchorY(spr.getHeight(), anchor) + Utils.GetRatioHeight(y);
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
