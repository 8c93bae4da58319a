/*
 * Walks the store locator from the store tab. It covers typed towns and their autocomplete places,
 * the device's position, the map, the chosen store's page with its opening state, hours dialog and
 * services, and the home delivery address step. The helpers chain step strings, and each helper
 * starts a fresh Device. clockAt shifts the JVM's default time zone so that the app's local clock
 * reads a chosen time; the tests that use it restore the saved zone in finally.
 */
package com.tortevio

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/** The store locator (store tab, list, address step, map) and the store tab's details, on the stand-in's stores. */
@RunWith(HostRunner::class)
class StoreLocatorTest {

    /** The store tab's "Choose a store" opens the locator; then [steps]. */
    private fun locator(steps: String) =
        Device().apply { start(LaunchActivity::class.java); run("tap:tabStore;tap:primaryButton;$steps") }.screen().plain()

    /** The stores listed for the place of the autocomplete row [place] ("69003 Lyon") of the typed [town]. */
    private fun storesNear(town: String, place: String, then: String = "") = locator("type:etSearchBar=$town;wait:1000;tap:$place;wait:1000;$then")

    /** Lyon Part-Dieu chosen in the locator, back on the store tab; then [then]. */
    private fun chosenStore(then: String = "") = storesNear("Lyon", "69003 Lyon", "tap:Magasin Lyon Part-dieu;wait:1000;$then")

    /** Sets the device's clock to [time] (local) by its time zone; gives back the zone to restore. */
    private fun clockAt(time: LocalTime): TimeZone {
        // The caller must restore the returned zone, since setDefault changes the zone for the
        // whole JVM and for the tests that run after this one.
        val saved = TimeZone.getDefault()
        val utc = ZonedDateTime.now(ZoneOffset.UTC).toLocalTime().toSecondOfDay() / 60
        // The offset is the target minute of day minus the UTC minute, folded into -720..719 so
        // that it stays a valid offset. Example: a target of 10:00 (600) at 14:00 UTC (840) gives
        // floorMod(600 - 840 + 720, 1440) - 720 = -240, which is UTC-04:00, where the clock reads
        // 10:00. Only whole minutes count, so the local time lands within the target's minute.
        val minutes = Math.floorMod(time.toSecondOfDay() / 60 - utc + 720, 1440) - 720
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(minutes * 60)))
        return saved
    }

    @Test
    fun theStoresNearATypedTownComeNearestFirst() {
        val lyon = storesNear("Lyon", "69001 Lyon")
        assertTrue(lyon, lyon.contains("#textResultNumber: 3 stores"))
        // The index of the farther store bounds the range. If the farther store is missing, the
        // range is empty; if the nearer one is missing, its index is -1. Either case fails.
        assertTrue(lyon, lyon.indexOf("Magasin Lyon Part-dieu") in 0 until lyon.indexOf("Magasin Villeurbanne Gratte-ciel"))

        val villeurbanne = storesNear("Villeurbanne", "69100 Villeurbanne")
        assertTrue(villeurbanne, villeurbanne.indexOf("Magasin Villeurbanne Gratte-ciel") in 0 until villeurbanne.indexOf("Magasin Lyon Part-dieu"))

        val grenoble = storesNear("Grenoble", "38000 Grenoble")
        assertTrue(grenoble, grenoble.contains("#textResultNumber: 1 store") && grenoble.contains("Magasin Grenoble Presqu'île"))
    }

    @Test
    fun anAddressThatMatchesNoPlaceShowsTheNoStoreMessage() {
        val screen = locator("type:etSearchBar=Zzyzx;wait:1500")
        assertTrue(screen, screen.contains("No store was found around this address."))
        assertTrue(screen, screen.contains("#rvStoreResult: 0 rows"))
    }

    @Test
    fun aChosenStoreIsShownInTheStoreTab() {
        val screen = chosenStore()
        assertTrue(screen, screen.contains("DetailStoreFragment"))
        assertTrue(screen, screen.contains("#tvStoreName: Magasin Lyon Part-dieu"))
        assertTrue(screen, screen.contains("#tvAddress: 14 boulevard des Tilleuls, 69003 Lyon"))
        assertTrue(screen, screen.contains("#service_title: All services"))
    }

    /** Open at 10:00 every day until that day's closing, closed at 23:30; the data's December days off and short days are listed. */
    @Test
    fun theStoreTabShowsTheOpeningRule() {
        val saved = clockAt(LocalTime.of(10, 0))
        try {
            val device = Device().apply { start(LaunchActivity::class.java) }
            device.run("tap:tabStore;tap:primaryButton;type:etSearchBar=Lyon;wait:1000;tap:69003 Lyon;wait:1000;tap:Magasin Lyon Part-dieu;wait:1000")
            val open = device.screen().plain()
            // LocalDate.now() reads the shifted default zone, so the weekday is the one the app
            // sees.
            val day = LocalDate.now().dayOfWeek
            // DayOfWeek runs from Monday to Sunday, so >= FRIDAY past the Sunday branch means
            // Friday or Saturday (22:00); Monday to Thursday give 21:30.
            val closing = if (day == DayOfWeek.SUNDAY) "12:30" else if (day >= DayOfWeek.FRIDAY) "22:00" else "21:30"
            assertTrue(open, open.contains("#tvOpeningState: Open until $closing"))

            // The zone this call returns is not kept: finally restores the zone saved before the
            // first shift, not the 10:00 one.
            clockAt(LocalTime.of(23, 30))
            // The store page is reopened after the second shift and must then show Closed.
            device.run("tap:Home;tap:Store;wait:1000")
            val closed = device.screen().plain()
            assertTrue(closed, closed.contains("#tvOpeningState: Closed"))
            // the exceptional days of the data (December 2026) that are still to come
            if (LocalDate.now() < LocalDate.of(2026, 12, 25)) {
                // These checks run only while the data's exceptional days are still ahead, as the
                // date guard decides; each day is listed with its label and hours.
                assertTrue(closed, closed.contains("#exceptional_date: Friday 25/12") && closed.contains("#open_close: Closed"))
                assertTrue(closed, closed.contains("#exceptional_date: Thursday 31/12 - De 08h30 À 18h00"))
            }
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun theOpeningHoursDialogShowsTodaysHoursAndTheWeek() {
        val saved = clockAt(LocalTime.of(23, 30))
        // The zone is restored as soon as the screen text is taken, before the asserts, so a
        // failed assert cannot leave the zone shifted.
        val screen = try { chosenStore("tap:tvOpeningState;wait:1000") } finally { TimeZone.setDefault(saved) }
        assertTrue(screen, screen.contains("OpeningHoursDialog"))
        assertTrue(screen, screen.contains("#openingStatusText: Closed now"))
        assertTrue(screen, screen.contains("#regularHoursList: 7 rows"))
        assertTrue(screen, screen.contains("#openingHourValue: 08:30 - 21:30"))
    }

    @Test
    fun theServicesOfTheChosenStoreAreListed() {
        val screen = chosenStore("tap:All services;wait:1000")
        assertTrue(screen, screen.contains("StoreServicesFragment"))
        // delivery and fuel: the services of the store whose type the app knows
        assertTrue(screen, screen.contains("list: 2 rows"))
        assertTrue(screen, screen.contains("#secondaryText: Home delivery"))
    }

    @Test
    fun theMapPageShowsTheListsStoresAsMarkers() {
        val screen = storesNear("Lyon", "69003 Lyon", "tap:Map;wait:1000")
        assertTrue(screen, screen.contains("LocateMapFragment > SupportMapFragment"))
        assertTrue(screen, screen.contains("map: marker 'Magasin Lyon Part-dieu' at 45.7605,4.8589"))
        assertTrue(screen, screen.contains("map: marker 'Magasin Villeurbanne Gratte-ciel' at 45.7676,4.8799"))
        assertTrue(screen, screen.contains("map: marker 'Magasin Saint-étienne Centre' at 45.4397,4.3872"))
    }

    @Test
    fun locateMeListsTheStoresNearestTheDevicesPositionFirst() {
        // The permission is granted but no position is set yet, so the first locate has no
        // position to sort the stores by.
        val device = Device().apply { start(LaunchActivity::class.java); run("tap:tabStore;tap:primaryButton;grant:ACCESS_FINE_LOCATION;tap:btnLocate") }
        // no position on the device yet: the code's own message
        val none = device.screen().plain()
        assertTrue(none, none.contains("Your position is unavailable.") && none.contains("#rvStoreResult: 0 rows"))

        // A position nearer Villeurbanne Gratte-ciel puts that store first. The next position,
        // Part-Dieu's own marker coordinates, flips the order on the same Device.
        device.run("location:45.7719,4.8902;tap:btnLocate")
        val villeurbanne = device.screen().plain()
        assertTrue(villeurbanne, villeurbanne.indexOf("Magasin Villeurbanne Gratte-ciel") in 0 until villeurbanne.indexOf("Magasin Lyon Part-dieu"))

        device.run("location:45.7605,4.8589;tap:btnLocate")
        val partDieu = device.screen().plain()
        assertTrue(partDieu, partDieu.indexOf("Magasin Lyon Part-dieu") in 0 until partDieu.indexOf("Magasin Villeurbanne Gratte-ciel"))
    }

    @Test
    fun aHomeDeliveryAsksForTheAddressWithItsAutocomplete() {
        val screen = Device().apply {
            start(LaunchActivity::class.java)
            run("tap:summaryButton;type:etSearchBar=Lyon;wait:1000;tap:69003 Lyon;wait:1000;tap:Lyon - Magasin (69003);type:etSearchBar=Villeurbanne;wait:1500")
            // This screen() belongs to the Device, called inside apply to check the address step
            // before the place is tapped.
            val address = screen().plain()
            assertTrue(address, address.contains("AddressFragment"))
            run("tap:69100 Villeurbanne;wait:1500")
        }.screen().plain()
        // the journey's home delivery is set: the home page shows it
        assertTrue(screen, screen.contains("HomePageFragment"))
        assertTrue(screen, screen.contains("#typeText: Home delivery") && screen.contains("#summaryText: Change delivery address"))
    }
}
