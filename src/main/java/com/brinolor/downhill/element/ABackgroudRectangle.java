/*
 * Builds a camera-sized, coloured AndEngine Rectangle from one GameElementRectangle entry and
 * places it by its anchor. Texts can be attached centred on it.
 */
package com.brinolor.downhill.element;

import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;
import com.brinolor.downhill.game.element.GameElementRectangle;

import org.andengine.entity.primitive.Rectangle;

public class ABackgroudRectangle {

	
	Rectangle rect;
	GameEngine theEngine;
	
	public ABackgroudRectangle(GameEngine mainActivity,GameElementRectangle [] arrayRect,int index){
		theEngine = mainActivity;
		Load(arrayRect, index);
	}
	
	public void Load(GameElementRectangle [] arrayRect,int index){	
		// Both branches create the same camera-sized rectangle and differ only in placement.
		// Auto-resize routes x and y through SetPos, which ratio-scales each axis separately. The
		// other branch adds the raw design values to the anchor offset.
		if(arrayRect[index].isAutoResize()){
			rect = new Rectangle(0, 0,GameEngine.CAMERA_WIDTH,GameEngine.CAMERA_HEIGHT, theEngine.getVertexBufferObjectManager());
			SetPos(arrayRect[index].getX(), arrayRect[index].getY(), arrayRect[index].getAnchor());
		}else{
			rect = new Rectangle(0, 0, GameEngine.CAMERA_WIDTH, GameEngine.CAMERA_HEIGHT, theEngine.getVertexBufferObjectManager());
			float x = Utils.GetAnchorX(rect.getWidth(), arrayRect[index].getAnchor()) + arrayRect[index].getX();
			float y = Utils.GetAnchorY(rect.getHeight(), arrayRect[index].getAnchor()) + arrayRect[index].getY();
			rect.setPosition(x, y);
		}
		// The entry's RGB colour is applied after placement in either branch.
		rect.setColor(arrayRect[index].getR(), arrayRect[index].getG(), arrayRect[index].getB());
	}
	
	public void SetPos(float x,float y,Anchor anchor){
		// Width and height use separate per-axis ratios here, unlike the single GetRatio in
		// AAnimatedSprite.
		x = Utils.GetAnchorX(rect.getWidth(), anchor) + Utils.GetRatioWidth(x);
		y = Utils.GetAnchorY(rect.getHeight(), anchor)+ Utils.GetRatioHeight(y);
		rect.setPosition(x, y);
	}
	
	public Rectangle theRect(){
		return rect;
	}
	
	public void AddText(AText text){
		rect.attachChild(text.theText());
		int x = (int) (rect.getWidth()/2 - text.theText().getWidth()/2);
		int y = (int) (rect.getHeight()/2 - text.theText().getHeight()/2);
		text.theText().setPosition(x, y);
	}
}
