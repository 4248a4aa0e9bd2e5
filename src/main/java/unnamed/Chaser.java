/*
 * A follower that wanders around its owner unit. It spawns at a random spot near the owner and
 * then, on each update, either idles in a pose, picks a new target, or walks toward its current
 * target. Targets come first from a queue of waypoints dropped beside the owner whenever the owner
 * moves more than 40 from the last queued spot; otherwise they come from a small random horizontal
 * nudge. State 0 and 2 are idle poses and 1 is walking. paint and paintHud draw one of two static
 * images, then the owner's current animation frame, mirrored when transform equals flipTransform.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameApp;
import main.StatusReporterAlt;
import multime.MultiME;

public final class Chaser extends Unit
{
    static {
        MultiME.classLoaded("rf");
    }

    /**
     * First-in, first-out waypoint list: update appends to the end and clampTarget consumes from
     * the front.
     */
    private Vector pathPoints = new Vector();

    /**
     * lastTargetX and lastTargetY hold the last queued waypoint. speed comes from the owner
     * animation's animState and must stay below 3, because update takes the tick modulo (3 -
     * speed). bobOffset swings between -4 and 4.
     */
    private int lastTargetX, lastTargetY, speed, bobOffset, bobDirection;
    
    public OwnerUnit owner;
    
    private boolean enraged;
    
    public static Image[] images = new Image[2];
    
    /**
     * One row per state and 12 columns per frameIndex: state 0 always shows frame 3, state 1
     * alternates frames 0 and 1 every three steps, and state 2 alternates frames 2 and 3.
     */
    private static byte[][] frameTable = {
        { 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 }, { 0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 1, 1 }, { 2, 2, 2, 3, 3, 3, 2, 2, 2, 3, 3, 3 }
    };

    public Chaser(OwnerUnit owner)
    {
        ((Entity) this).type = 4;
        this.owner = owner;
        // The target and the start are the same random point, spanning 80 wide from owner.x - 40
        // and 40 tall from owner.y - 20, so the follower begins at rest on its first target.
        target = new Reward();
        target.x = this.owner.x - 40 + RandomUtil.random(80);
        target.y = this.owner.y - 20 + RandomUtil.random(40);
        startX = x = target.x;
        startY = y = target.y;
        speed = ((SpriteAnimation) Drawer.findItem(this.owner.animationId)).animState;
    }
    
    /**
     * Takes the front waypoint if one is queued; otherwise it nudges target.x by random(20) - 10
     * and keeps the current y. Each bound check returns, so only one violated bound is corrected
     * per call: an x of -3 becomes 5, and y is not checked until a later call.
     */
    public final void clampTarget()
    {
        if (pathPoints.size() > 0) {
            Reward point = (Reward) pathPoints.elementAt(0);
            target.x = point.x;
            target.y = point.y;
            pathPoints.removeElementAt(0);
        } else {
            int i = RandomUtil.random(20) - 10;
            // The nudge is dropped if it would leave the target 35 or more from the player
            // horizontally.
            if (RandomUtil.abs(target.x + i - GameApp.player.x) >= 35)
                i = 0;
            target.x += i;
            target.y = y;
        }
        if (target.x < 0) {
            target.x = 5;
            return;
        }
        if (target.x > World.columns * 24) {
            target.x = World.columns * 24 - 5;
            return;
        }
        if (target.y < 0) {
            target.y = 5;
            return;
        }
        // A y past rows * 24 - 24 is pulled back to rows * 24 - 30, six above that limit.
        if (target.y > World.rows * 24 - 24)
            target.y = World.rows * 24 - 30;
    }

     public final void think()
    {
        clampTarget();
     }

     public final void update()
    {

        // Frames advance every (3 - speed) ticks: speed 0 advances on every third tick and speed 2
        // on every tick.
        if (StatusReporterAlt.tick % (3 - speed) == 0)
            frameIndex++;
        // Bobbing only happens while the follower is walking on its starting row and enraged.
        if (state == 1 && y == startY && enraged) {
            if (bobDirection == 1) {
                bobOffset++;
                if (bobOffset > 3)
                    bobDirection = -1;
            } else {
                bobOffset--;
                if (bobOffset < -3)
                    bobDirection = 1;
            }
        }
        if (frameIndex >= 12)
            frameIndex = 0;
        Chaser chaser = this;
        // queue a waypoint beside the owner once it has moved far enough
        if ((chaser.lastTargetX != chaser.owner.x || chaser.lastTargetY != chaser.owner.y) && RandomUtil.distance(chaser.lastTargetX, chaser.lastTargetY, chaser.owner.x, chaser.owner.y) > 40) {
            int j = 10 + RandomUtil.random(20);
            // The side offset is 10 to 29 to the right, or the same distance to the left when the
            // owner's transform is 0. It is cancelled when the tile at that spot is not 80.
            if (chaser.owner.transform == 0)
                j = -(10 + RandomUtil.random(20));
            if (World.tileAt(chaser.owner.x + j, chaser.owner.y) != 80)
                j = 0;
            chaser.pathPoints.addElement(new Reward(chaser.owner.x + j, chaser.owner.y));
            chaser.lastTargetX = chaser.owner.x + j;
            chaser.lastTargetY = chaser.owner.y;
        }
        
        if (state != 1)
        {
         	// While paused, a new pose is chosen at the start of each 12-frame cycle. State 2
         	// comes out of random(3 + 2 * speed) only once in that many tries, for example 1 in 5
         	// at speed 1, and enraged forces it.
         	if (pauseTicks > 0) {
                if (frameIndex == 0) {
                    state = (byte) RandomUtil.random(3 + (speed << 1));
                    if (state != 2)
                        state = 0;
                    else
                        transform = (byte) RandomUtil.randomBetween(0, RoomInfo.flipTransform);
                    if (enraged)
                        state = 2;
                }
                pauseTicks--;
                // If the owner has moved more than 35 away, this calls Unit's startPause, skipping
                // this class's pause timer. It then zeroes pauseTicks, so the next update picks a
                // target and walks at speed 4.
                if (RandomUtil.distance(x, y, owner.x, owner.y) > 35) {
                    super.startPause();
                    pauseTicks = 0;
                    moveSpeed = 4;
                }
                return;
            }
            // When the pause has run out, the follower picks the next target, faces it, aims and
            // switches to walking.
            clampTarget();
            if (target.x > x)
                transform = 0;
            else
                transform = RoomInfo.flipTransform;
            aimAtTarget();
            state = 1;
            return;
        }
        moveAlongPath();
     }

     public final void startPause()
    {
        super.startPause();
        // The base pause is 50 plus random(100) ticks, but a queued waypoint cancels it and the
        // follower walks off at once at 2 + speed.
        pauseTicks = 50 + RandomUtil.random(100);
        if (pathPoints.size() > 0) {
            clampTarget();
            if (target.x > x)
                transform = 0;
            else
                transform = RoomInfo.flipTransform;
            aimAtTarget();
            state = 1;
            pauseTicks = 0;
            step = 1;
            moveSpeed = 2 + speed;
            return;
        } else
        {
            // With no waypoints, the follower pauses and the speed of its next walk is drawn from
            // random(speed).
            moveSpeed = 1 + RandomUtil.random(speed);
            return;
        }
    }

     public final void paint(Graphics g)
    {
         // Skips drawing when the sprite lies outside the camera's horizontal span by its 15-unit
         // half width, when the owner is hidden, or when the zoomed ActionGrid screen is active.
         if ((x + 15) * Entity.scale < Camera.getInstance().x || (x - 15) * Entity.scale > Camera.getInstance().x + StatusReporterAlt.screenWidth || owner.hidden || StatusReporterAlt.scaleLevel > 0 && StatusReporterAlt.activeScreen == ActionGrid.getInstance())
             return;
        SpriteAnimation animation = (SpriteAnimation) Drawer.findItem(owner.animationId);
        // An animation kind of -1 means there is nothing to draw.
        if (animation.kind == -1)
        {
        	return;
        }
		ImageInfo2 imgInfo;
        // Kinds of 2000 and above use standalone images from getImageInfo; lower kinds use region
        // frames cut from a sheet.
        if (animation.kind >= 2000)
        {
            imgInfo = Drawer.getImageInfo(animation.spriteIds[frameTable[state][frameIndex]]);
            if (imgInfo.colorKey == -1)
        	{
        		return;
			}
			else
			{
				// enraged latches the first time the first frame's y offset plus the frame height
				// is below -10. Nothing in this class clears it.
				if (!enraged && animation.offsetsY[0] + imgInfo.height < -10 && imgInfo.height > 0)
                {
                    enraged = true;
                    bobDirection = 1;
                }
				
				g.drawImage(images[enraged ? 0 : 1], x * Entity.scale, (y - 1) * Entity.scale, 3);
				
            	// When mirrored, x is shifted back by twice the offset plus the width, so the
            	// flipped sprite mirrors around x.
            	g.drawRegion(imgInfo.image, 0, 0, imgInfo.width, imgInfo.height, transform, x * Entity.scale+ (animation.offsetsX[frameTable[state][frameIndex]]) * Entity.scale - (transform != RoomInfo.flipTransform ? 0 : ((animation.offsetsX[frameTable[state][frameIndex]]) * UiConstants.scale << 1) + imgInfo.width * UiConstants.scale), (y + bobOffset) * Entity.scale + (animation.offsetsY[frameTable[state][frameIndex]]) * Entity.scale, 0);
			}
        } else
        {
            RegionFrame frame = Drawer.frames[animation.spriteIds[frameTable[state][frameIndex]]];

            if (!enraged && animation.offsetsY[0] + frame.frameHeight < -10 && frame.frameHeight > 0)
            {
                enraged = true;
                bobDirection = 1;
            }

            g.drawImage(images[enraged ? 0 : 1], x * Entity.scale, (y - 1) * Entity.scale, 3);

            // Placed the same way as the image branch, except that the source rectangle is
            // multiplied by Entity.scale before it is cut from the sheet.
            g.drawRegion(Drawer.getSheet((int) frame.imageId).image, frame.srcX * Entity.scale, frame.srcY * Entity.scale, frame.frameWidth * Entity.scale, frame.frameHeight * Entity.scale, transform, x * Entity.scale + (animation.offsetsX[frameTable[state][frameIndex]]) * Entity.scale - (transform != RoomInfo.flipTransform ? 0 : ((animation.offsetsX[frameTable[state][frameIndex]]) * UiConstants.scale << 1) + frame.frameWidth * UiConstants.scale), (y + bobOffset) * Entity.scale + (animation.offsetsY[frameTable[state][frameIndex]]) * Entity.scale, 0);
        }
    }

     /**
      * Draws at the given screen point without camera or scale on the position. It does not latch
      * enraged.
      */
     public final void paintHud(Graphics g, int x, int y, int percentage)
    {
         SpriteAnimation orientation = (SpriteAnimation) Drawer.findItem(owner.animationId);
        if (orientation.kind == -1) {
            return;
        }
        int destY = y + (orientation).offsetsY[frameTable[state][frameIndex]];
        // The 20 by 3 bar is filled in proportion to percentage, so 50 gives a 10-pixel fill. It
        // is drawn before the image check, so the bar still appears when the sprite's colorKey is
        // -1.
        ListMenu.fillArea(x - 10, destY - 10, 20, 3, 11381824, g);
        g.setColor(11072024);
        g.drawRect(x - 10, destY - 10, 20, 3);
        ListMenu.fillArea(x - 9, destY - 9, 20 * percentage / 100, 2, 16644608, g);
        ImageInfo2 rgbGreenCompatibility;
        if (orientation.kind >= 2000)
        {
            if ((rgbGreenCompatibility = Drawer.getImageInfo(orientation.spriteIds[frameTable[state][frameIndex]])).colorKey == -1) {
                return;
            }
            g.drawImage(images[enraged ? 0 : 1], x, y - 1, 3);
            g.drawRegion(rgbGreenCompatibility.image, 0, 0, rgbGreenCompatibility.width, rgbGreenCompatibility.height, transform, x + (orientation.offsetsX[frameTable[state][frameIndex]]) * Entity.scale - (transform != RoomInfo.flipTransform ? 0 : ((orientation.offsetsX[frameTable[state][frameIndex]]) * UiConstants.scale << 1) + rgbGreenCompatibility.width * UiConstants.scale), destY + bobOffset, 0);
        } else
        {
            RegionFrame regionFrame = Drawer.frames[orientation.spriteIds[frameTable[state][frameIndex]]];

            g.drawImage(images[enraged ? 0 : 1], x, y - 1, 3);

            g.drawRegion(Drawer.getSheet((int) regionFrame.imageId).image, regionFrame.srcX * Entity.scale, regionFrame.srcY * Entity.scale, regionFrame.frameWidth * Entity.scale, regionFrame.frameHeight * Entity.scale, transform, x + (orientation.offsetsX[frameTable[state][frameIndex]]) * Entity.scale - (transform != RoomInfo.flipTransform ? 0 : ((orientation.offsetsX[frameTable[state][frameIndex]]) * UiConstants.scale << 1) + regionFrame.frameWidth * UiConstants.scale), destY + bobOffset, 0);
        }
     }

     public final void moveAlongPath()
    {
         // The velocity is moveSpeed scaled by the owner's speedPercent, with full speed at 70 or
         // above and a floor of 1. With moveSpeed 4, 50 percent gives 2, and 20 percent gives 0,
         // which is raised to 1.
         int velocity = (moveSpeed * owner.speedPercent) / 100;
        if (owner.speedPercent >= 70)
            velocity = moveSpeed;
        if (velocity <= 0)
            velocity = 1;
        // The position is recomputed from the start point on each step along angle rather than
        // accumulated; >> 10 divides the trig products by 1024, and dy is negated.
        int dx = velocity * (step * RandomUtil.cos(RandomUtil.toIndex(angle))) >> 10;
        int dy = -velocity * (step * RandomUtil.sin(RandomUtil.toIndex(angle))) >> 10;
        x = startX + dx;
        y = startY + dy;
        int distance = RandomUtil.distance(startX, startY, x, y);
        step++;
        // Walking ends by pausing once the follower is farther than maxDistance from its start.
        if (distance > maxDistance)
            startPause();
     }


    /**
     * Restores the static images and frameTable to their initial values.
     */
    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("rf");
        images = new Image[2];
        frameTable =(new byte[][] {
        { 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 }, { 0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 1, 1 }, { 2, 2, 2, 3, 3, 3, 2, 2, 2, 3, 3, 3 }
    });
    }
    
    public static void staticSuperCleaningRoutine()
    {
        images = null;
    }
}
