/*
 * Defines a companion unit that wanders near an owning UnitCard and trails it, with its own
 * animation and drawing. update runs each frame: it advances the animation, queues waypoints when
 * the owner has moved far, and switches between pausing and moving. chooseNextMove and advanceMove
 * drive a straight-line step from startX/startY along moveAngle. updateWaypoint feeds targets from
 * the waypoint queue, or jitters the current target. render and renderHealthBar pick each image
 * through frameTable[state][frame] into the owner's ItemDrawer, so state and frame must stay
 * inside that table.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCore;
import main.GameMidlet;

import multime.MultiME;

public final class Sprite2 extends Soldier {
   public UnitCard owner;
   /**
    * A first-in, first-out queue of Selection points near the owner. update fills it, and
    * updateWaypoint or chooseNextMove consume it.
    */
   private Vector waypoints = new Vector();
   /**
    * The last point queued for the owner. A new waypoint is added only after the owner is more
    * than 40 units from it.
    */
   private int lastTargetX;
   private int lastTargetY;
   private int speed;
   /**
    * Vertical sway added when drawing. It swings between -4 and 4 while direction flips.
    */
   private int bobOffset;
   private int bobDirection;
   /**
    * Set once by render when the frame's drawn height condition is met, and never cleared in this
    * class. It chooses frameImages[0] over [1], enables bobbing and forces state 2 during pauses.
    */
   private boolean hit;
   /**
    * Created here with two empty slots. Both images must be assigned before render or
    * renderHealthBar run.
    */
   public static Image[] frameImages;
   /**
    * Indexed by state and then by animation frame, giving the column of the drawer's itemIds and
    * offsets to draw. Each row has 12 entries, which matches the frame wrap at 12.
    */
   private static byte[][] frameTable;

   static {
      MultiME.classLoaded("ez");
      frameImages = new Image[2];
      frameTable = new byte[][]{{(byte)3, (byte)3, (byte)3, (byte)3, (byte)3, (byte)3, (byte)3, (byte)3, (byte)3, (byte)3, (byte)3, (byte)3}, {(byte)0, (byte)0, (byte)0, (byte)1, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0, (byte)1, (byte)1, (byte)1}, {(byte)2, (byte)2, (byte)2, (byte)3, (byte)3, (byte)3, (byte)2, (byte)2, (byte)2, (byte)3, (byte)3, (byte)3}};
   }

   /**
    * Starts at a random spot within 40 units horizontally and 20 vertically of the owner, with
    * start and current position set to that spot. The owner's drawer dirX becomes the speed.
    */
   public Sprite2(UnitCard owner) {
      ((Actor) this).actorType = 4;
      this.owner = owner;
      this.target = new Selection();
      this.target.x = ((Actor) this.owner).x - 40 + MathUtil.random(80);
      this.target.y = ((Actor) this.owner).y - 20 + MathUtil.random(40);
      this.startX = this.x = this.target.x;
      this.startY = this.y = this.target.y;
      this.speed = ((ItemDrawer) GraphicsUtil.findItem(this.owner.drawerId)).dirX;
   }

   /**
    * Takes the oldest queued waypoint when there is one. Otherwise it nudges the target's x by
    * random(20) - 10 and puts its y at the current height.
    */
   public final void updateWaypoint() {
      Selection point;
      if (this.waypoints.size() > 0) {
         point = (Selection)this.waypoints.elementAt(0);
         this.target.x = point.x;
         this.target.y = point.y;
         this.waypoints.removeElementAt(0);
      } else {
         int jitter = MathUtil.random(20) - 10;
         // The nudge is dropped when it would leave the target 35 or more units from the player
         // horizontally.
         if (MathUtil.abs(this.target.x + jitter - ((Actor) GameMidlet.player).x) >= 35) {
            jitter = 0;
         }

         this.target.x += jitter;
         this.target.y = this.y;
      }

      // keep the target inside the map, one axis per call
      point = this.target;
      if (point.x < 0) {
         point.x = 5;
      } else if (point.x > Config.mapWidth * Config.tileSize) {
         point.x = Config.mapWidth * Config.tileSize - 5;
      } else if (point.y < 0) {
         point.y = 5;
      } else {
         if (point.y > Config.mapHeight * Config.tileSize - Config.tileSize) {
            point.y = Config.mapHeight * Config.tileSize - 30;
         }

      }
   }

   public final void tick() {
      this.updateWaypoint();
   }

   public final void update() {
      // The frame advances every (3 - speed) ticks; for example, speed 1 advances every second
      // tick. A speed of 3 would make the modulus zero and throw ArithmeticException.
      if (GameCore.frameCount % (3 - this.speed) == 0) {
         ++((Alignment) this).frame;
      }

      // Bobbing runs only while moving along a level line, where y is back at startY, and only
      // after hit is set.
      if (this.state == 1 && this.y == this.startY && this.hit) {
         if (this.bobDirection == 1) {
            ++this.bobOffset;
            if (this.bobOffset > 3) {
               this.bobDirection = -1;
            }
         } else {
            --this.bobOffset;
            if (this.bobOffset < -3) {
               this.bobDirection = 1;
            }
         }
      }

      if (((Alignment) this).frame >= 12) {
         ((Alignment) this).frame = 0;
      }

      Sprite2 self = this;
      int delta;
      // follow the owner: queue a waypoint next to it once it has moved far enough
      if (this.lastTargetX != ((Actor) self.owner).x || self.lastTargetY != ((Actor) self.owner).y) {
         delta = MathUtil.distance(self.lastTargetX, self.lastTargetY, ((Actor) self.owner).x, ((Actor) self.owner).y);
         // The waypoint sits 10 to 29 units beside the owner: to the left when owner.facing is 0,
         // to the right otherwise.
         if (delta > 40) {
            delta = 10 + MathUtil.random(20);
            if (self.owner.facing == 0) {
               delta = -(10 + MathUtil.random(20));
            }

            // The sideways offset is kept only when the tile there is 80; otherwise the waypoint
            // is the owner's own position.
            if (Config.tileAt(((Actor) self.owner).x + delta, ((Actor) self.owner).y) != 80) {
               delta = 0;
            }

            self.waypoints.addElement(new Selection(((Actor) self.owner).x + delta, ((Actor) self.owner).y));
            self.lastTargetX = ((Actor) self.owner).x + delta;
            self.lastTargetY = ((Actor) self.owner).y;
         }
      }

      if (this.state != 1) {
         if (this.pauseTimer > 0) {
            // A new idle pose is chosen only at the start of each 12-frame cycle. A higher speed
            // widens the random range, so state 2 comes up less often.
            if (((Alignment) this).frame == 0) {
               this.state = (byte)MathUtil.random(3 + (this.speed << 1));
               if (this.state != 2) {
                  this.state = 0;
               } else {
                  // Pose 2 also picks a random facing between 0 and the flip transform.
                  this.facing = (byte)MathUtil.randomRange(0, Alignment.flipTransform);
               }

               if (this.hit) {
                  this.state = 2;
               }
            }

            --this.pauseTimer;
            // If the unit has drifted more than 35 units from the owner, the pause is cut short.
            // Calling super.chooseNextMove skips this class's override, so pauseTimer stays 0 and
            // the next update starts a move.
            delta = MathUtil.distance(this.x, this.y, ((Actor) this.owner).x, ((Actor) this.owner).y);
            if (delta > 35) {
               super.chooseNextMove();
               this.pauseTimer = 0;
               this.moveDistance = 4;
            }

         } else {
            // When the pause has run out, the unit takes the next target, faces toward it and
            // begins moving.
            this.updateWaypoint();
            if (this.target.x > this.x) {
               this.facing = 0;
            } else {
               this.facing = Alignment.flipTransform;
            }

            this.beginMove();
            this.state = 1;
         }
      } else {
         this.advanceMove();
      }
   }

   /**
    * Ends a move. A queued waypoint starts the next move at once, with step 1 and distance 2 +
    * speed. Otherwise the unit pauses for 50 plus random(100) ticks, and the next move's distance
    * becomes 1 + random(speed).
    */
   public final void chooseNextMove() {
      super.chooseNextMove();
      this.pauseTimer = 50 + MathUtil.random(100);
      if (this.waypoints.size() > 0) {
         this.updateWaypoint();
         if (this.target.x > this.x) {
            this.facing = 0;
         } else {
            this.facing = Alignment.flipTransform;
         }

         this.beginMove();
         this.state = 1;
         this.pauseTimer = 0;
         this.moveStep = 1;
         this.moveDistance = 2 + this.speed;
      } else {
         this.moveDistance = 1 + MathUtil.random(this.speed);
      }

   }

   public final void render(Graphics g) {
      // Horizontal culling: the unit is drawn only when its span of 15 units either side overlaps
      // the camera's screen-wide window, both measured in unitSize pixels.
      if ((this.x + 15) * Actor.unitSize >= Camera2.getInstance().x && (this.x - 15) * Actor.unitSize <= Camera2.getInstance().x + GameCore.width) {
         if (!this.owner.hidden) {
            // Skipped when the owner is hidden, or when the UI is scaled and the list screen is
            // showing.
            if (GameCore.uiScale <= 0 || GameCore.currentScreen != ListScreen.getInstance()) {
               ItemDrawer drawer;
               if ((drawer = (ItemDrawer) GraphicsUtil.findItem(this.owner.drawerId)).spriteType != -1) {
                  // As in Item, types from 2000 upward are stand-alone images and the rest are
                  // sheet frames.
                  if (drawer.spriteType >= 2000) {
                     ImageInfo info;
                     if ((info = GraphicsUtil.getImageInfo(drawer.itemIds[frameTable[this.state][((Alignment) this).frame]])).transparentColor != -1) {
                        // The first time the frame would be drawn with offsetsY[0] plus its height
                        // below -10, hit is latched and bobbing starts upward.
                        if (!this.hit && drawer.offsetsY[0] + info.height < -10 && info.height > 0) {
                           this.hit = true;
                           this.bobDirection = 1;
                        }

                        // The marker image is drawn centered (anchor 3) at the unit's position
                        // before the sprite, so the sprite lies on top of it.
                        g.drawImage(frameImages[this.hit ? 0 : 1], this.x * Actor.unitSize, (this.y - 1) * Actor.unitSize, 3);
                        byte transform = this.facing;
                        // When flipped, the image shifts left by twice the offset plus the width,
                        // both scaled by GameView.scale, so it lands mirrored about x.
                        int drawX = this.x * Actor.unitSize + drawer.offsetsX[frameTable[this.state][((Alignment) this).frame]] * Actor.unitSize - (this.facing == Alignment.flipTransform ? (drawer.offsetsX[frameTable[this.state][((Alignment) this).frame]] * GameView.scale << 1) + info.width * GameView.scale : 0);
                        int drawY = (this.y + this.bobOffset) * Actor.unitSize + drawer.offsetsY[frameTable[this.state][((Alignment) this).frame]] * Actor.unitSize;
                        g.drawRegion(info.image, 0, 0, info.width, info.height, transform, drawX, drawY, 0);
                     }
                  } else {
                     SpriteFrame frame = GraphicsUtil.frames[drawer.itemIds[frameTable[this.state][((Alignment) this).frame]]];
                     if (!this.hit && drawer.offsetsY[0] + frame.frameHeight < -10 && frame.frameHeight > 0) {
                        this.hit = true;
                        this.bobDirection = 1;
                     }

                     g.drawImage(frameImages[this.hit ? 0 : 1], this.x * Actor.unitSize, (this.y - 1) * Actor.unitSize, 3);
                     // Sheet frames are cut from the frame's sheet in unitSize pixels, using the
                     // same mirrored x shift as the image path.
                     g.drawRegion(GraphicsUtil.getSheet((int) frame.imageId).image, frame.srcX * Actor.unitSize, frame.srcY * Actor.unitSize, frame.frameWidth * Actor.unitSize, frame.frameHeight * Actor.unitSize, this.facing, this.x * Actor.unitSize + drawer.offsetsX[frameTable[this.state][((Alignment) this).frame]] * Actor.unitSize - (this.facing == Alignment.flipTransform ? (drawer.offsetsX[frameTable[this.state][((Alignment) this).frame]] * GameView.scale << 1) + frame.frameWidth * GameView.scale : 0), (this.y + this.bobOffset) * Actor.unitSize + drawer.offsetsY[frameTable[this.state][((Alignment) this).frame]] * Actor.unitSize, 0);
                  }

               }
            }
         }
      }
   }

   /**
    * Draws at given screen coordinates instead of world coordinates, and never sets hit. The bar
    * sits above the frame's y offset.
    */
   public final void renderHealthBar(Graphics g, int screenX, int screenY, int percent) {
      ItemDrawer drawer;
      if ((drawer = (ItemDrawer) GraphicsUtil.findItem(this.owner.drawerId)).spriteType != -1) {
         int barY = screenY + drawer.offsetsY[frameTable[this.state][((Alignment) this).frame]];
         Primitives.fillRect(screenX - 10, barY - 10, 20, 3, 11381824, g);
         g.setColor(11072024);
         g.drawRect(screenX - 10, barY - 10, 20, 3);
         // The fill is percent of 20 pixels, rounded down; for example, 50 gives 10 and 100 gives
         // 20.
         Primitives.fillRect(screenX - 9, barY - 9, percent * 20 / 100, 2, 16644608, g);
         if (drawer.spriteType >= 2000) {
            ImageInfo info;
            if ((info = GraphicsUtil.getImageInfo(drawer.itemIds[frameTable[this.state][((Alignment) this).frame]])).transparentColor != -1) {
               g.drawImage(frameImages[this.hit ? 0 : 1], screenX, screenY - 1, 3);
               byte transform = this.facing;
               int drawX = screenX + drawer.offsetsX[frameTable[this.state][((Alignment) this).frame]] * Actor.unitSize - (this.facing == Alignment.flipTransform ? (drawer.offsetsX[frameTable[this.state][((Alignment) this).frame]] * GameView.scale << 1) + info.width * GameView.scale : 0);
               int drawY = barY + this.bobOffset;
               g.drawRegion(info.image, 0, 0, info.width, info.height, transform, drawX, drawY, 0);
            }
         } else {
            SpriteFrame frame = GraphicsUtil.frames[drawer.itemIds[frameTable[this.state][((Alignment) this).frame]]];
            g.drawImage(frameImages[this.hit ? 0 : 1], screenX, screenY - 1, 3);
            g.drawRegion(GraphicsUtil.getSheet((int) frame.imageId).image, frame.srcX * Actor.unitSize, frame.srcY * Actor.unitSize, frame.frameWidth * Actor.unitSize, frame.frameHeight * Actor.unitSize, this.facing, screenX + drawer.offsetsX[frameTable[this.state][((Alignment) this).frame]] * Actor.unitSize - (this.facing == Alignment.flipTransform ? (drawer.offsetsX[frameTable[this.state][((Alignment) this).frame]] * GameView.scale << 1) + frame.frameWidth * GameView.scale : 0), barY + this.bobOffset, 0);
         }

      }
   }

   /**
    * Moves along a straight line: each step puts the unit moveStep times the step length from
    * startX/startY, rather than adding to the last position.
    */
   public final void advanceMove() {
      // Below 70 health percent, the step length shrinks in proportion; for example, moveDistance
      // 4 at 50 percent gives 2. It never drops below 1.
      int distance = this.moveDistance * this.owner.healthPercent / 100;
      if (this.owner.healthPercent >= 70) {
         distance = this.moveDistance;
      }

      if (distance <= 0) {
         distance = 1;
      }

      // lookup values are fixed-point, scaled by 1024
      int dx = distance * (this.moveStep * MathUtil.cos(MathUtil.angleIndex(this.moveAngle))) >> 10;
      // dy is negated so that a positive sine moves up the screen, where y grows downward.
      int dy = -distance * (this.moveStep * MathUtil.sin(MathUtil.angleIndex(this.moveAngle))) >> 10;
      this.x = this.startX + dx;
      this.y = this.startY + dy;
      int travelled = MathUtil.distance(this.startX, this.startY, this.x, this.y);
      ++this.moveStep;
      // Once the distance from the start exceeds maxDistance, the move ends through the override
      // above.
      if (travelled > this.maxDistance) {
         this.chooseNextMove();
      }

   }

   /**
    * Only frameImages is cleared. frameTable keeps its contents until staticClinitSuperClone
    * rebuilds both arrays.
    */
   public static void staticSuperCleaningRoutine() {
      frameImages = null;
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("ez");
      frameImages = new Image[2];
      frameTable = new byte[][]{{(byte)3, (byte)3, (byte)3, (byte)3, (byte)3, (byte)3, (byte)3, (byte)3, (byte)3, (byte)3, (byte)3, (byte)3}, {(byte)0, (byte)0, (byte)0, (byte)1, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0, (byte)1, (byte)1, (byte)1}, {(byte)2, (byte)2, (byte)2, (byte)3, (byte)3, (byte)3, (byte)2, (byte)2, (byte)2, (byte)3, (byte)3, (byte)3}};
   }
}
