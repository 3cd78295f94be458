package com.brinolor.downhill.element;

import com.brinolor.downhill.define.iGameDefines;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;

public class AScene {
	
	Scene scene;

	/**
	 * The background colour comes from iGameDefines.SCENE_GAME[index].
	 */
	public AScene(int index)
	{
		// Load the scene
		Load(index);
	}
	
	public void Load(int index)
	{
		// 1_ Initialiser la scène
		scene = new Scene();
		// 2_ Créer l'arrière-plan de la scène à partir de sa couleur en R G B A
		scene.setBackground(new Background
				(
					iGameDefines.SCENE_GAME[index].getR(), 
					iGameDefines.SCENE_GAME[index].getG(), 
					iGameDefines.SCENE_GAME[index].getB(), 
					iGameDefines.SCENE_GAME[index].getA()
				)
		);
	}
	/**
	 * After this, theScene returns null until Load runs again.
	 */
	public void Unload()
	{
		scene = null;
	}
	
	public Scene theScene()
	{
		return scene;
	}
}
