/*
 * Maps a Store into the journey PointOfService model, copying id, name, address, coordinates,
 * attachment, phone and service ids field by field.
 */
package com.tortevio.core.repositories.store.data

import com.tortevio.core.repositories.journey.data.Address
import com.tortevio.core.repositories.journey.data.Location
import com.tortevio.core.repositories.journey.data.PointOfService
import com.tortevio.core.repositories.place.data.Phone
import com.tortevio.core.repositories.place.data.Service

class StoreConverter {


	/**
	 * When address or contact is null, the Address, Location and Phone objects are still built,
	 * with null fields. So phones always holds exactly one entry, even when there is no number.
	 */
	fun convertToPointOfServe(store: Store): PointOfService {

		return PointOfService(
				id = store.id,
				label = store.name,
				type = store.type?.name,
				address = Address(
						line = store.address?.line,
						zipCode = store.address?.zipCode,
						city = store.address?.city
				),
				position = Location(
						longitude = store.address?.longitude,
						latitude = store.address?.latitude
				),
				storeAttachment = store.storeAttachment,
				phones = listOf(Phone(
						type = 0,
						number = store.contact?.phone,
						subscribedOptions = ""
				)),
				services = store.services?.map { Service(id = it, category = "", label = "") }
		)

	}

}
