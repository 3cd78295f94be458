package com.brinolor.downhill.element;

import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;
import com.brinolor.downhill.game.element.GameElementRectangle;

import org.andengine.entity.primitive.Rectangle;

/**
 * Wraps one AndEngine Rectangle built from a GameElementRectangle entry. The engine is set before
 * Load because Load needs its vertex buffer object manager.
 */
public class ARectangle {
	
	Rectangle rect;
	GameEngine theEngine;

	public ARectangle
	(
		GameEngine mainActivity, 
		GameElementRectangle[] arrayRect, 
		int index
	)
	{
		// 1_ Initialiser mon Engine (mon gestionnaire de jeu)
		theEngine = mainActivity;
		// 2_ Load the Rectangle
		Load(arrayRect, index);
	}
	
	/**
	 * Auto-resize entries scale size and position with the Utils ratio functions; other entries
	 * use raw values. Either way the anchor offset comes from the rectangle's own size, so it is
	 * created first and positioned after.
	 */
	public void Load(GameElementRectangle[] arrayRect, int index)
	{
		// With auto resize - by using coordinates PCT 
		if (arrayRect[index].isAutoResize() == true)
		{
			// 1_ Créer le rectangle en (0,0), peu importe sa position car on va la changer à la fin en fonction de son ancrage...
			rect = new Rectangle(0, 0, Utils.GetRatioWidth(arrayRect[index].getW()), Utils.GetRatioHeight(arrayRect[index].getH()), theEngine.getVertexBufferObjectManager());
			// 2_ Définir la position finale du rectangle compte tenu des coordonnées demandées x et y, son ancrage et sa largeur / hauteur
			SetPos(arrayRect[index].getX(), arrayRect[index].getY(), arrayRect[index].getAnchor());
		}
		// Without auto resize
		else
		{
			// 1_ Créer le rectangle avec les propriétés Non autorésisables
			rect = new Rectangle(0, 0, arrayRect[index].getW(), arrayRect[index].getH(), theEngine.getVertexBufferObjectManager());
			// 2_ Définir la position finale du rectangle compte tenu des coordonnées demandées x et y, son ancrage et sa largeur / hauteur
			rect.setPosition(
					Utils.GetAnchorX(rect.getWidth(), arrayRect[index].getAnchor()) + arrayRect[index].getX(), 
					Utils.GetAnchorY(rect.getHeight(), arrayRect[index].getAnchor()) + arrayRect[index].getY());
		}
		
		// 3_ Définir la couleur du rectangle en R G B
		rect.setColor(arrayRect[index].getR(), arrayRect[index].getG(), arrayRect[index].getB());
	}
	/**
	 * x and y are scaled here, so pass element-definition values, not screen coordinates.
	 */
	public void SetPos
	(
		float x, 
		float y, 
		Anchor anchor
	)
	{
		// 1_ Définir la position finale du rectangle compte tenu des coordonnées demandées x et y, son ancrage et sa largeur / hauteur
		float _x = Utils.GetAnchorX(rect.getWidth(), anchor) + Utils.GetRatioWidth(x);
		float _y = Utils.GetAnchorY(rect.getHeight(), anchor) + Utils.GetRatioHeight(y);
		// 2_ On change la position de manière dynamique
		rect.setPosition(_x, _y);
	}
	public Rectangle theRect()
	{
		return rect;
	}

	
	/**
	 * Centres the text in the rectangle's local coordinates, truncated to whole units. Example: a
	 * 200x80 rectangle and 50x20 text give (75, 30).
	 */
	public void AddText(AText text)
	{
		// Add text to the rectangle ie Scene Rectangle bouton
		rect.attachChild(text.theText());  	 
		// Calcul du x
		int x = (int) ((rect.getWidth() / 2) - (text.theText().getWidth() / 2));
		// Calcul du y
		int y = (int) ((rect.getHeight() / 2) - (text.theText().getHeight() / 2));
		// Centrer le texte dans le rectangle
		text.theText().setPosition(x, y);
	}
}
