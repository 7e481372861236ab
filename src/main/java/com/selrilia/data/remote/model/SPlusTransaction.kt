package com.selrilia.data.remote.model
