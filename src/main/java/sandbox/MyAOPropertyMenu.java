/*
 * Overlay menu that shows the name, width and height of one Box2dAO as three buttons. Each button
 * opens a text prompt that writes the entered value back to that AO. The constructor creates a
 * hidden, untouchable default AO so there is always one to read, and setBox2dAO replaces it.
 * updatePropertyMenu calls showButtons and then hideButtons; their conditions are opposite, so
 * exactly one of them acts: an active AO slides the refreshed buttons in, and an inactive one
 * slides them out.
 */
package sandbox;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evsavex.model.AbstractButton;
import com.evsavex.model.BodyShape;
import com.evsavex.model.Box2dAO;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;
import com.evsavex.view.Overlay;

public class MyAOPropertyMenu extends Overlay {
	
	private AbstractButton setNameButton;
	private AbstractButton setWidthButton;
	private AbstractButton setHeightButton;
	//have a reference to a AO to show the data
	private Box2dAO box2dAO;

	public MyAOPropertyMenu(AbstractStage stage, Camera camera, MyGameLogic myGameLogic) {
		super();
		init(camera,stage);
		
		//default Box2dAO
		box2dAO = new Box2dAO(BodyShape.SHAPE_RECTANGLE, "red", myGameLogic.getWorld(), true, myGameLogic.getBodyHandler());
		box2dAO.setVisible(false);
		box2dAO.setTouchable(Touchable.disabled);
		
		// Must run before the add*Button calls, because each of them passes the font field into
		// its AbstractButton.
		addFont(28, 2, Color.BLUE, "babas");
		addSetNameButton();
		addSetWidthButton();
		addSetHeightButton();
	}
	
	public void updatePropertyMenu() {
		
		showButtons();
		hideButtons();
	}

	public void showButtons() {
		
		if (box2dAO.isActive()) {
			
			// The labels are rewritten on every call, so they reflect edits made through the
			// prompts since the last update.
			setNameButton.getTextButton().setText("name: " + box2dAO.getName());
			setNameButton.slideIn();
			
			setWidthButton.getTextButton().setText("Width: " + box2dAO.getWidth());
			setWidthButton.slideIn();
			
			setHeightButton.getTextButton().setText("Height: " + box2dAO.getHeight());
			setHeightButton.slideIn();
		}
		
	}

	public void hideButtons() {
		
		if (!box2dAO.isActive()) {
		
			setNameButton.slideOut();
			setWidthButton.slideOut();
			setHeightButton.slideOut();
		}
		
	}

	public Box2dAO getBox2dAO() {
		return box2dAO;
	}

	public void setBox2dAO(Box2dAO box2dAO) {
		this.box2dAO = box2dAO;
	}
	
	private void addSetNameButton() {
		
		// The buttons sit at x 1200 and are stacked 50 apart (y 500, 450, 400). All three start
		// labelled "Name" until showButtons rewrites their text.
		setNameButton = new AbstractButton(font, "blueButtonUp", "blueButtonDown", "Name", 1200, 500);
		setNameButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Input.TextInputListener listener = new Input.TextInputListener() {

					@Override public void input(String text) {box2dAO.setName(text);}
					@Override public void canceled() {}
				};
				// The prompt is prefilled with the current name. The listener reads the box2dAO
				// field only when it fires, so if setBox2dAO swaps the AO while the prompt is
				// open, the new AO receives the text.
				Gdx.input.getTextInput(listener, "Set Input", "", box2dAO.getName());
			}
		});
		setNameButton.addSlideAnimationRight();
		addButton(setNameButton);
	}
	
	private void addSetWidthButton() {
		
		setWidthButton = new AbstractButton(font, "blueButtonUp", "blueButtonDown", "Name", 1200, 450);
		setWidthButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Input.TextInputListener listener = new Input.TextInputListener() {

					// Text that does not parse as a float leaves the width unchanged, as cancelling does.
					@Override public void input(String text) {
						try {box2dAO.updateWidth(Float.valueOf(text));} catch (NumberFormatException e) {}
					}
					@Override public void canceled() {}
				};
				// The prompt is prefilled with the current width as text.
				Gdx.input.getTextInput(listener, "Set Input", "", String.valueOf(box2dAO.getWidth()));
			}
		});
		setWidthButton.addSlideAnimationRight();
		addButton(setWidthButton);
	}
	
	
	private void addSetHeightButton() {
		
		setHeightButton = new AbstractButton(font, "blueButtonUp", "blueButtonDown", "Name", 1200, 400);
		setHeightButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Input.TextInputListener listener = new Input.TextInputListener() {

					@Override public void input(String text) {
						// As with width, text that Float.valueOf rejects leaves the height
						// unchanged.
						try {box2dAO.updateHeight(Float.valueOf(text));} catch (NumberFormatException e) {}
					}
					@Override public void canceled() {}
				};
				Gdx.input.getTextInput(listener, "Set Input", "", String.valueOf(box2dAO.getHeight()));
			}
		});
		setHeightButton.addSlideAnimationRight();
		addButton(setHeightButton);
	}

}
