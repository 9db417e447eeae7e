/*
 * Checks which point the distance to a beacon at 48°N 8°E is measured from: the fix when there is
 * one, else the reference coordinate, else no distance at all.
 */
package app.beacon.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import app.compass.core.shared.Coordinate;

public class DistanceCalculatorTest {
    private static final Coordinate BEACON = new Coordinate(48, 8);

    @Test
    public void measuresFromTheFixElseFromTheReferenceElseNothing() {
        Coordinate fix = new Coordinate(47, 8);
        Coordinate reference = new Coordinate(48, 9);
        // One degree of latitude, about 111,195 m on a sphere of radius 6371 km.
        assertEquals(111_195f, DistanceCalculator.calculate(fix, BEACON, reference, 0.0F, false, 8).distance, 1f);
        // One degree of longitude at 48°, about 111,195 × cos 48° ≈ 74,403 m.
        assertEquals(74_403f, DistanceCalculator.calculate(null, BEACON, reference, 0.0F, false, 8).distance, 1f);
        assertNull(DistanceCalculator.calculate(null, BEACON, null, 0.0F, false, 8).distance);
    }
}
