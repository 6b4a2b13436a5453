package uz.ecma.data.entity

import com.google.gson.annotations.SerializedName
import uz.ecma.domain.models.Aksiya
import uz.ecma.domain.models.News

// One row fetched by id: {"data": row}

class NewsEntity(@SerializedName("data") val newsData: News?)

class AksiyaEntity(@SerializedName("data") val dataAksiya: Aksiya?)
