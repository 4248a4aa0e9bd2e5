/*
 * Simulates and draws a rope of segmentCount points held by an owner unit. attach() must run
 * before update() or paint(): it takes two hand points from frames 3 and 14 of the owner's weapon
 * animation and starts a throw. During the throw, update() toggles the owner's pose. After 16
 * ticks, advance() gathers the rope at a hand and the physics starts. Each tick, update() relaxes
 * links to length speed, makes the free end fall, detects when the rope has settled, animates two
 * ripple rings and mirrors the points into screenSegments by facing. paint() reads only
 * screenSegments and hooks.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class RopeSwing {

    /**
     * Link length restored by the constructor and by advance(). update() drops speed to 7 once the
     * rope has settled.
     */
    private static int baseSpeed;
    private int direction;
    /**
     * Sizes both point arrays. Code indexes segmentCount - 2 throughout, so at least 2 points are
     * required.
     */
    public byte segmentCount;
    public OwnerUnit owner;
    /**
     * World-space rope points. Index 0 is the held end, which jumpFrom moves to a hand, and the
     * last index is the free end, which falls and drifts.
     */
    Reward[] segments;


    /**
     * Mirrored copy of segments used for drawing and for placing the hooks.
     */
    Reward[] screenSegments;
    private Reward[] anchors;
    private int age;
    int speed;
    /**
     * Settled flag: 0 while links are still moving, 1 once a relaxation pass moves nothing. It is
     * also subtracted in loop bounds to leave the last point or link out.
     */
    int swinging;
    /**
     * -1 means idle. attach sets it to 0, and while it is not -1 paint draws nothing and the
     * physics waits.
     */
    int throwTimer;
    private int maxHang;
    int hookedItemId;
    private int cooldown;
    boolean pulling;
    boolean released;
    boolean pendingReset;
    private boolean finished;
    /**
     * Two ripple rings. Their phase is both the size and the timer. The initial x of -10 marks a
     * ring as not yet placed. The starting phases 0 and 15 stagger the two rings.
     */
    private Reward hooks[];
    /**
     * anchorA is the rest point of the free end: phase -1 means capture pending and -2 is set on
     * finishing. anchorB is the current drift goal, and target is the end's current drift
     * position.
     */
    private Reward anchorA;
    private Reward anchorB;
    private Reward target;
    public static int colors[];
    private int wobble;
    private int wobbleTimer;
    private int frame;

    public RopeSwing() {
        age = 0;
        direction = 1;
        speed = baseSpeed;
        verticalVelocity = -8;
        throwTimer = -1;
        maxHang = 25;
        hookedItemId = -1;
        pulling = false;
        released = false;
        pendingReset = false;
        finished = false;
        wobble = 0;
        wobbleTimer = 0;
        frame = 0;
        // Gives each rope 7 plus RandomUtil.nextInt(4) points, fixed for the object's lifetime
        // because the arrays are sized once here.
        segmentCount = (byte) (7 + RandomUtil.nextInt(4));
        hooks = new Reward[2];
        for(int i = 0; i < 2; i++) {
            hooks[i] = new Reward(-10, 0, i * 15);
        }

        anchors = new Reward[2];
        anchors[0] = new Reward();
        anchors[1] = new Reward();
        segments = new Reward[segmentCount];
        screenSegments = new Reward[segmentCount];
        for(int i = 0; i < segmentCount; i++) {
            segments[i] = new Reward();
            screenSegments[i] = new Reward();
        }

        anchorA = new Reward(0, 0, -1);
        anchorB = new Reward(0, 0, -1);
        target = new Reward();
    }

    /**
     * Restarts the throw state only. The points, hooks and anchors keep their values until
     * advance() or the physics moves them.
     */
    public final void reset() {
        age = 0;
        swinging = 0;
        // The stronger upward start is used on every throw after the constructor's -8.
        verticalVelocity = -(10 + RandomUtil.nextInt(4));
        throwTimer = -1;
        pulling = false;
        released = false;
        finished = false;
    }

    public final void attach(OwnerUnit owner) {
        this.owner = owner;
        // Transform 0 faces the rope right (+1), and any other value faces it left.
        if(owner.transform == 0)
            direction = 1;
        else
            direction = -1;
        reset();
        int weaponId = owner.weaponId;
        this.throwTimer = 0;

        this.hookedItemId = 0;

        DrawableSprite sprite;
        // A found item with frameId >= 0 is a link to another item, which is followed once. The
        // result is then used as a SpriteAnimation.
        if((sprite = Drawer.findItem(weaponId, 70)).frameId >= 0)
            sprite = Drawer.findItem(sprite.frameId);
        SpriteAnimation animation = (SpriteAnimation) sprite;
        RegionFrame region0 = Drawer.frames[animation.spriteIds[3]];
        RegionFrame region1 = Drawer.frames[animation.spriteIds[14]];
        int baseX = owner.x;
        int baseY = owner.y + owner.baseY;
        // Hand point = owner x + (frame offset + frame width) * scale. For example, at x 100,
        // offset 4, width 6 and scale 2, it is 100 + 8 + 12 = 120.
        anchors[0].x = baseX + animation.offsetsX[3] * UiConstants.scale + region0.frameWidth * UiConstants.scale;
        // Lifts the point by 5 * (scale - 1): by 0 at scale 1 and by 5 at scale 2.
        anchors[0].y = baseY + animation.offsetsY[3] * UiConstants.scale - 5 * (UiConstants.scale - 1);
        anchors[1].x = baseX + animation.offsetsX[14] * UiConstants.scale + region1.frameWidth * UiConstants.scale;
        anchors[1].y = baseY + animation.offsetsY[14] * UiConstants.scale - 5 * (UiConstants.scale - 1);
        anchorA.phase = -1;
        if(owner.id == main.GameApp.player.id) {
            GameLogic.getInstance();
            GameLogic.setMode((byte) 13);
        }
    }

    /**
     * Runs when the throw animation ends. It resets speed and stacks every point on the second
     * hand point, so relaxation then spreads the rope out from there. Setting age to 1 unlocks the
     * physics in update().
     */
    public final void advance() {
        age++;
        speed = baseSpeed;
        for(int i = 0; i < segmentCount; i++) {
            segments[i].x = anchors[1].x;
            segments[i].y = anchors[1].y;
        }

    }

    /**
     * Moves the held end to hand i and sets the matching pose, 13 for hand 1 and 2 for hand 0, so
     * the drawn arm and the rope agree.
     */
    public final void jumpFrom(int i) {
        segments[0].x = anchors[i].x;
        segments[0].y = anchors[i].y;
        if(i == 1)
            owner.animState = 13;
        else
            owner.animState = 2;
    }

    public final void update() {
        if(owner == null)
            return;
        // frame cycles 0 to 5, and paint uses frame / 3 to choose animation row 0 or 1.
        if(++frame >= 6)
            frame = 0;
        // age is 0 from reset() until advance(), so the rope does not move during the throw.
        if(age != 0) {
            if(swinging == 1) {
                // Once settled, the middle points sag 6 units each tick. The relaxation below
                // pulls them back, which keeps the rope slack.
                for(int i = 1; i < segmentCount - 2; i++)
                    segments[i].y += 6;

                // Jiggle cycle: at wobble 1 the rope shifts left 6, at 5 to 7 it shifts right 6,
                // and from 15 on it waits a random wobbleTimer and then restarts at 0.
                if(finished && hookedItemId > 0) {
                    wobble++;
                    if(wobble < 2) {
                        for(int i = 1; i < segmentCount; i++)
                            segments[i].x -= 6;

                    } else if(wobble > 4 && wobble < 8) {
                        for(int i = 1; i < segmentCount; i++)
                            segments[i].x += 6;

                    } else if(wobble > 14) {
                        wobbleTimer--;
                        if(wobbleTimer < 0) {
                            wobble = 0;
                            wobbleTimer = RandomUtil.nextInt(20);
                        }
                    }
                } else {
                    wobbleTimer = RandomUtil.nextInt(20);
                }
                // Shortens the links to 7 only on the first settled tick, while speed still holds
                // the base value.
                if(speed == baseSpeed)
                    speed = 7;
            }
            boolean moved = false;
            boolean held = true;
            if(released)
                held = false;
            // pull each segment toward the previous one so the rope keeps its length
            for(int i = 1; i < segmentCount - swinging * (held ? 1 : 0); i++) {
                int dist;
                // A link is corrected only when its length exceeds speed + 1. For example, with
                // speed 10 and a length of 15, the point moves 5 toward its neighbour. The shift
                // by 10 divides by 1024 the product of that excess and the RandomUtil.cos/sin
                // value.
                if((dist = RandomUtil.distance(segments[i].x, segments[i].y, segments[i - 1].x, segments[i - 1].y)) > speed + 1) {
                    moved = true;
                    int excess = dist - speed;
                    // The y difference is negated for the angle and the result is negated back,
                    // because screen y grows downward.
                    int angle = RandomUtil.angle(segments[i - 1].x - segments[i].x, -(segments[i - 1].y - segments[i].y));
                    int dx = excess * RandomUtil.cos(RandomUtil.toIndex(angle)) >> 10;
                    int dy = -(excess * RandomUtil.sin(RandomUtil.toIndex(angle))) >> 10;
                    segments[i].x += dx;
                    segments[i].y += dy;
                }
            }

            // While the free end is above the owner's base line + 5, it moves 10 right and by
            // verticalVelocity, which grows by 1 each tick. From -12, the steps are -12, -11 and
            // so on: an arc that rises and then falls.
            if(segments[segmentCount - 1].y < owner.y + owner.baseY + 5) {
                segments[segmentCount - 1].x += 10;
                segments[segmentCount - 1].y += verticalVelocity;
                verticalVelocity++;
            }
            if(!released) {
                // When not released, a second pass pulls each inner point toward the next one, so
                // both ends constrain the rope.
                for(int i = segmentCount - 2; i > 0; i--) {
                    int dist;
                    if((dist = RandomUtil.distance(segments[i].x, segments[i].y, segments[i + 1].x, segments[i + 1].y)) > speed + 1) {
                        moved = true;
                        int angle = RandomUtil.angle(segments[i + 1].x - segments[i].x, -(segments[i + 1].y - segments[i].y));
                        int dx = (dist - speed) * RandomUtil.cos(RandomUtil.toIndex(angle)) >> 10;
                        int dy = -((dist - speed) * RandomUtil.sin(RandomUtil.toIndex(angle))) >> 10;
                        segments[i].x += dx;
                        segments[i].y += dy;
                    }
                }

            }
            if(!moved)
                swinging = 1;
        }
        if(throwTimer != -1) {
            throwTimer++;
            // On every fourth tick, the pose alternates between 2 and 13. The throw ends only on a
            // switch to 13 after throwTimer has passed 16.
            if(main.StatusReporterAlt.tick % 4 == 2) {
                if(owner.animState == 2) {
                    owner.animState = 13;
                    if(throwTimer > 16) {
                        advance();
                        throwTimer = -1;
                    }
                } else {
                    owner.animState = 2;
                }
            }
        }
        if(pulling) {
            // While pulling, the link length shrinks by 1 every 6 ticks, down to 4.
            if(speed > 4 && main.StatusReporterAlt.tick % 6 == 3)
                speed--;
            // Owners other than the player alternate hands on the same beat, which animates the
            // reeling.
            if(!released && main.StatusReporterAlt.tick % 6 == 3 && owner != main.GameApp.player)
                if(owner.animState == 2)
                    jumpFrom(1);
                else
                    jumpFrom(0);
            if(released && speed <= 4) {
                speed = 2;
                int apart = 0;
                if(!finished)
                    for(int i = 0; i < segmentCount - 1; i++) {
                        boolean close;
                        if(RandomUtil.abs(segments[i + 1].x - segments[i].x) <= 1)
                            close = true;
                        else
                            close = false;
                        if(!close)
                            apart++;
                    }

                if(apart == 0 && !finished) {
                    // Phase -2 keeps the capture below from running again.
                    anchorA.phase = -2;
                    finished = true;
                }
            }
        }
        // Re-attaches only once the owner is in one of the two throw poses.
        if(pendingReset && (owner.animState == 2 || owner.animState == 13)) {
            attach(owner);
            pendingReset = false;
        }
        if(swinging != 0) {
            for(int i = 0; i < 2; i++) {
                // A ring placed at phase 0, or one not yet placed, jumps to the point next to the
                // end. Each ring then grows by 1 per tick, or 2 while pulling, and wraps after 25,
                // or after 35 while pulling.
                if(hooks[i].phase == 0 || hooks[i].x == -10) {
                    hooks[i].x = screenSegments[segmentCount - 2].x;
                    hooks[i].y = screenSegments[segmentCount - 2].y;
                }
                if(pulling)
                    hooks[i].phase += 2;
                else
                    hooks[i].phase++;
                if(hooks[i].phase > maxHang + (pulling ? 10 : 0))
                    hooks[i].phase = 0;
            }

        }
        if(!released && swinging == 1) {
            if(anchorA.phase == -1) {
                // The first settled tick captures the free end's position as the rest point, the
                // goal and the current position.
                anchorB.x = target.x = anchorA.x = segments[segmentCount - 1].x;
                anchorB.y = target.y = anchorA.y = segments[segmentCount - 1].y;
                anchorA.phase = 0;
                cooldown = -1;
            }
            // the rope end drifts one pixel at a time toward anchorB
            int dx = target.x - anchorB.x;
            int dy = target.y - anchorB.y;
            if(cooldown > 0)
                cooldown--;
            // Steps only on odd ticks, and only after the cooldown, or at any time while pulling.
            if((cooldown <= 0 || pulling) && main.StatusReporterAlt.tick % 2 == 1) {
                if(RandomUtil.abs(dx) > 0) {
                    if(dx > 0)
                        target.x--;
                    else
                        target.x++;
                    segments[segmentCount - 1].x = target.x;
                }
                if(RandomUtil.abs(dy) > 0) {
                    if(dy > 0)
                        target.y--;
                    else
                        target.y++;
                    segments[segmentCount - 1].y = target.y;
                }
            }
            // On reaching the goal, the end waits 50 + nextInt(100) ticks. It then picks a new
            // goal at anchorA.x + 10 - nextInt(20) and anchorA.y + nextInt(6).
            if(RandomUtil.abs(dx) <= 0 && RandomUtil.abs(dy) <= 0) {
                cooldown = 50 + RandomUtil.nextInt(100);
                anchorB.x = anchorA.x + 10 - RandomUtil.nextInt(20);
                anchorB.y = anchorA.y + RandomUtil.nextInt(6);
            }
        }
        if(owner.transform == 0)
            direction = 1;
        else
            direction = -1;
        // mirror the rope around the owner according to its facing
        for(int i = 0; i < segmentCount; i++) {
            int dx = segments[i].x - owner.x;
            // Screen x = owner.x * scale + direction * offset. For example, at owner x 50, scale
            // 2, point x 70 and facing -1, it is 100 - 20 = 80. The point before the end moves
            // only on a change of more than 1, so the image drawn there doesn't jitter.
            if(i != segmentCount - 2 || RandomUtil.abs(screenSegments[i].x - (owner.x * UiConstants.scale + direction * dx)) > 1)
                screenSegments[i].x = owner.x * UiConstants.scale + direction * dx;
            screenSegments[i].y = segments[i].y;
        }

    }

    public final void paint(Graphics g) {
        // Nothing is drawn during the throw or while waiting to re-attach.
        if(pendingReset || throwTimer != -1)
            return;
        if(UiConstants.scale > 1)
            g.translate(0, owner.y);
        // Rings are drawn only after settling, before release, and when ring 0 lies horizontally
        // inside the camera.
        if(swinging != 0 && !released && hooks[0].x > 0 && hooks[0].x > Camera.getInstance().x && hooks[0].x < Camera.getInstance().x + main.StatusReporterAlt.screenWidth) {
            g.setColor(colors[Palette.colorIndex]);
            for(int i = 0; i < 2; i++)
                g.drawRoundRect(hooks[i].x - hooks[i].phase / 2, hooks[i].y - hooks[i].phase / 4, hooks[i].phase, hooks[i].phase / 2, hooks[i].phase, hooks[i].phase);

        }
        g.setColor(8685448);
        // The rope is drawn only if either end is horizontally on screen. A link is skipped when
        // its lower point is 20 or more below the owner's base line.
        if(screenSegments[0].x > Camera.getInstance().x && screenSegments[0].x < Camera.getInstance().x + main.StatusReporterAlt.screenWidth || screenSegments[segmentCount - 1].x > Camera.getInstance().x && screenSegments[segmentCount - 1].x < Camera.getInstance().x + main.StatusReporterAlt.screenWidth) {
            for(int i = 0; i < segmentCount - 1 - swinging; i++)

                if(screenSegments[i + 1].y < owner.y + owner.baseY + 20)
                    g.drawLine(screenSegments[i].x, screenSegments[i].y, screenSegments[i + 1].x, screenSegments[i + 1].y);

            // A 2x2 dot marks the free end while the rope is still moving.
            if(swinging == 0 && screenSegments[segmentCount - 1].y < owner.y + owner.baseY + 10)
                ListMenu.fillArea(screenSegments[segmentCount - 1].x, screenSegments[segmentCount - 1].y, 2, 2, 0, g);

            // Anchor 3 is Graphics.HCENTER | VCENTER, which centres the image on the point next to
            // the end.
            g.drawImage(Resources.getInstance().sheet, screenSegments[segmentCount - 2].x, screenSegments[segmentCount - 2].y, 3);

            if(released && hookedItemId > 0) {
                Resources.getInstance().animation.drawFrameRow(0 + frame / 3, screenSegments[segmentCount - 2].x + 2, screenSegments[segmentCount - 2].y + 4, 0, 24, g);

                DrawableSprite sprite;
                // The hooked item blinks above the owner, drawn when tick % 10 is 6 to 9.
                if(main.StatusReporterAlt.tick % 10 > 5 && (sprite = Drawer.findItem((short) hookedItemId)) != null)
                    sprite.drawSprite(g, owner.x * UiConstants.scale, owner.y - 55 * UiConstants.scale, 3);

            }
        }
        // Undoes the translate above so later drawing is not shifted.
        if(UiConstants.scale > 1)
            g.translate(0, -owner.y);
    }


    /**
     * Upward speed of the falling free end. It is set negative on reset and increases by 1 each
     * tick while the end is airborne.
     */
    private int verticalVelocity;


    static {
        MultiME.classLoaded("ti");
        baseSpeed = 10;

        colors = (new int[] {
                0xbfe9f2, 0x9dccd7
        });
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ti");
        baseSpeed = 10;
        colors = (new int[] {
                0xbfe9f2, 0x9dccd7
        });
    }

    /**
     * Clears the statics that staticClinitSuperClone restores.
     */
    public static void staticSuperCleaningRoutine() {
        baseSpeed = 0;
        colors = null;
    }
}
