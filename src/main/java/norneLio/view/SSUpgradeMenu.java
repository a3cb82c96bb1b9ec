/*
 * An upgrade shop screen. Its header row holds a title, the player's coin balance and a close
 * button. Below it, a scroll pane holds six upgrade buttons side by side. Each buy button calls
 * SSUpgradeStats.buyUpgrade for its upgrade. Only when that call returns true does the listener
 * refresh that button, re-read the bank into the balance label, and push new values to the sheep
 * through SSObjectHandler. The balance is also re-read from file whenever the menu slides in, so
 * coins earned between visits show up.
 */
package norneLio.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evsavex.model.AbstractButton;
import com.evsavex.model.AbstractTable;
import com.evsavex.model.assets.AssetLoader2;
import com.evsavex.model.assets.FontHandler;
import com.evsavex.view.AbstractStage;

import norneLio.SSConfiguration;
import norneLio.SSObjectHandler;
import norneLio.SSUserStats;
import norneLio.language.SSText;
import norneLio.language.SSTranslate;
import norneLio.overlay.SSInfoOverlayV2;
import norneLio.upgrade.SSUpgrade;
import norneLio.upgrade.SSUpgradeButton;
import norneLio.upgrade.SSUpgradeStats;

public class SSUpgradeMenu extends AbstractTable {
    private AbstractStage menuStage;
    private SSUpgradeButton buyInitBoost;
    private SSUpgradeButton moreBoosterSpawn;
    private SSUpgradeButton starForce;
    private SSUpgradeButton coinBoost;
    private SSUpgradeButton trampolinPower;
    private SSUpgradeButton coinSilo;
    private SSUpgradeButton boostForce;
    private SSUpgradeButton buyMoreThrowForce;
    private String coinsInBank;
    private SSObjectHandler ssObjectHandler;
    private Label coinsInBankLabel;

    public SSUpgradeMenu(AbstractStage menuStage, SSObjectHandler ssObjectHandler) {
        // setBounds in create later replaces the size with the full game dimensions.
        super(menuStage, 0, -30);
        this.menuStage = menuStage;
        this.ssObjectHandler = ssObjectHandler;
        create();
    }

    public void create() {
        addSlideAnimationDown();

        /*SKIN AND STYLE*/
        BitmapFont font = new FontHandler().getNewFont(30, 2, Color.WHITE, "Dimbo_Regular");
        BitmapFont font2 = new FontHandler().getNewFont(48, 5, Color.WHITE, "Dimbo_Regular");
        Skin skin = new Skin();
        skin.add("dimbo", font, BitmapFont.class);
        skin.add("dimbo50", font2, BitmapFont.class);
        skin.addRegions(AssetLoader2.getInstance().getTextureAtlas_DONT_USE("uiskin"));
        // Both fonts and the uiskin regions are registered before load, so styles in uiskin.json
        // that name them can resolve.
        skin.load(Gdx.files.internal("skins/uiskin.json"));

        Skin skin2 = new Skin();
        skin2.addRegions(AssetLoader2.getInstance().getTextureAtlas_DONT_USE(SSConfiguration.INTERNAL_BUTTON_ATLAS_FILENAME));
        addSlideAnimationDown();
        // This keeps the current position and stretches the menu to SSConfiguration.GAME_WIDTH by
        // GAME_HEIGHT.
        this.setBounds(this.getX(), this.getY(),
                SSConfiguration.GAME_WIDTH, SSConfiguration.GAME_HEIGHT);


        AbstractButton backToMainMenuButton = new AbstractButton(font, "cross", "trans50");
        backToMainMenuButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Closing only switches the overlay back to the play menu; no purchase state is
                // touched.
                SSInfoOverlayV2.setState(SSPartialViewState.STATE_MAINMENU__PLAYMENU);
            }
        });

        // This builds a label such as "You have 120 Coins" from the saved bank value.
        coinsInBank = "You have " + SSUserStats.loadCoinBankFromFile() + " Coins";
        this.add(new Label(SSText.text(SSTranslate.UPGRADE), skin, "dimbo50", Color.WHITE)).expandX().fillX();
        this.add(coinsInBankLabel = new Label(coinsInBank, skin, "dimbo50", Color.WHITE)).expandX().fillX();
        // The close button sits in the third header cell, pushed right, while the title and
        // balance cells share the remaining width.
        this.add(backToMainMenuButton.getTextButton()).right();
        this.row();
        this.row();

        AbstractTable table = new AbstractTable();
        // The pane takes the uiskin default style; its background is then replaced with the
        // translucent trans50 drawable.
        ScrollPane scroller = new ScrollPane(table, skin);
        // Passing false for both axes leaves horizontal and vertical scrolling enabled, so the
        // long single row can be dragged sideways.
        scroller.setScrollingDisabled(false, false);
        scroller.getStyle().background = skin2.getDrawable("trans50");

        /*ADD BUTTONS*/
        table.add((buyInitBoost = new SSUpgradeButton(SSUpgrade.BOOST_INIT, font, skin, menuStage, "upgrade_BoostIcon"))
                .getUpgradeButtonTable().pad(30)).pad(30);
        table.add((starForce = new SSUpgradeButton(SSUpgrade.STAR_FORCE, font, skin, menuStage, "upgrade_starforce"))
                .getUpgradeButtonTable().pad(30)).pad(30);
        table.add((coinBoost = new SSUpgradeButton(SSUpgrade.COIN_BOOSTER, font, skin, menuStage, "upgrade_coinbooster"))
                .getUpgradeButtonTable().pad(30)).pad(30);
        table.add((trampolinPower = new SSUpgradeButton(SSUpgrade.TRAMPOLINE_POWER, font, skin, menuStage, "upgrade_trampolineUpgrade"))
                .getUpgradeButtonTable().pad(30)).pad(30);
        table.add((coinSilo = new SSUpgradeButton(SSUpgrade.COIN_MAX, font, skin, menuStage, "upgrade_coincollector"))
                .getUpgradeButtonTable().pad(30)).pad(30);
        table.add((boostForce = new SSUpgradeButton(SSUpgrade.BOOST_FORCE, font, skin, menuStage, "upgrade_boostforce"))
                .getUpgradeButtonTable().pad(30)).pad(30);
        // This must run after all six buttons are assigned, because the listeners dereference each
        // field.
        addClickedListeners();
        // The scroller starts the row after the header, and colspan(10) lets it span beneath all
        // three header cells.
        this.add(scroller).expand().fill().colspan(10);

        /*SETBACKGROUNDS*/
        this.setBackground(skin2.getDrawable("trans"));

    }


    @Override
    public void slideIn() {
        super.slideIn();
        updateVisuelBank();
    }

    /**
     * This reads the balance from file rather than caching it. It needs coinsInBankLabel, so it
     * works only after create has run.
     */
    public void updateVisuelBank() {
        coinsInBank = "You have " + SSUserStats.loadCoinBankFromFile() + " Coins";
        coinsInBankLabel.setText(coinsInBank);
    }

    /**
     * The six listeners below all follow one pattern. A failed purchase (buyUpgrade returning
     * false) changes nothing on screen. A successful one updates the button first, then the
     * balance label, then the sheep's properties.
     */
    public void addClickedListeners() {
        coinSilo.getBuyUpgradeButton().addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // COIN_MAX is the upgrade bought through the coinSilo button.
                if (SSUpgradeStats.buyUpgrade(SSUpgrade.COIN_MAX)) {
                    coinSilo.updateAfterBuy();
                    updateVisuelBank();
                    ssObjectHandler.updateSheepPropterties();
                }
            }
        });

        buyInitBoost.getBuyUpgradeButton().addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // BOOST_INIT is the upgrade bought through buyInitBoost.
                if (SSUpgradeStats.buyUpgrade(SSUpgrade.BOOST_INIT)) {
                    buyInitBoost.updateAfterBuy();
                    updateVisuelBank();
                    ssObjectHandler.updateSheepPropterties();
                }
            }
        });
        trampolinPower.getBuyUpgradeButton().addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // TRAMPOLINE_POWER is the upgrade bought through trampolinPower.
                if (SSUpgradeStats.buyUpgrade(SSUpgrade.TRAMPOLINE_POWER)) {
                    trampolinPower.updateAfterBuy();
                    updateVisuelBank();
                    ssObjectHandler.updateSheepPropterties();
                }
            }
        });

        starForce.getBuyUpgradeButton().addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // STAR_FORCE is bought through starForce, with the same refresh order as the
                // others.
                if (SSUpgradeStats.buyUpgrade(SSUpgrade.STAR_FORCE)) {
                    starForce.updateAfterBuy();
                    updateVisuelBank();
                    ssObjectHandler.updateSheepPropterties();
                }
            }
        });
        coinBoost.getBuyUpgradeButton().addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // COIN_BOOSTER is bought through coinBoost. The bank label is re-read after the
                // button update so it shows the balance after the spend.
                if (SSUpgradeStats.buyUpgrade(SSUpgrade.COIN_BOOSTER)) {
                    coinBoost.updateAfterBuy();
                    updateVisuelBank();
                    ssObjectHandler.updateSheepPropterties();
                }
            }
        });
        boostForce.getBuyUpgradeButton().addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // BOOST_FORCE is the last listener. updateSheepPropterties comes last so the sheep
                // takes on the newly saved level.
                if (SSUpgradeStats.buyUpgrade(SSUpgrade.BOOST_FORCE)) {
                    boostForce.updateAfterBuy();
                    updateVisuelBank();
                    ssObjectHandler.updateSheepPropterties();
                }
            }
        });
    }


}
