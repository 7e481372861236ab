package com.selrilia.domain.model
